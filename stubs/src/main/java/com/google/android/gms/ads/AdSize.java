// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads 20.x).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50 dp */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
