// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads 20.x; shrunk name gms.ads.g).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public final class g_2 {
    /** AdSize.BANNER, 320x50 dp */
    public static final g_2 a = new g_2(320, 50);

    final int widthDp;
    final int heightDp;

    g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
