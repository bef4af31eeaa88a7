// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads 20.x; shrunk name gms.ads.f).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public class f_2 {
    f_2() {
    }

    /** AdRequest.Builder */
    public static class a {
        /** build() */
        public f_2 c() {
            return new f_2();
        }
    }
}
