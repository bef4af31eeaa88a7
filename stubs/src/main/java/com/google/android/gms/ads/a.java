// Stand-in for com.google.android.gms.ads.AdError (play-services-ads 20.x; shrunk name gms.ads.a).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public class a {
    private final int code;
    private final String domain;
    private final String message;

    public a(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** getCode() */
    public int a() {
        return code;
    }

    /** getDomain() */
    public String b() {
        return domain;
    }

    /** getMessage() */
    public String c() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
