// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads 20.x; shrunk name gms.ads.l).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public class l_2 extends a {
    public l_2(int code, String message, String domain) {
        super(code, message, domain);
    }
}
