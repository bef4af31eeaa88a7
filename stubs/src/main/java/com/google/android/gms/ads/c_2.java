// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads 20.x; shrunk name gms.ads.c).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** onAdClosed() */
    public void m() {
    }

    /** onAdFailedToLoad(LoadAdError) */
    public void o(l_2 error) {
    }

    /** onAdLoaded() */
    public void t() {
    }

    /** onAdOpened() */
    public void v() {
    }

    /** onAdClicked() */
    public void t0() {
    }
}
