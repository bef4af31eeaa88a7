// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads 20.x; shrunk name gms.ads.k).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public abstract class k_2 {
    /** onAdDismissedFullScreenContent() */
    public void b() {
    }

    /** onAdFailedToShowFullScreenContent(AdError) */
    public void c(a adError) {
    }

    /** onAdShowedFullScreenContent() */
    public void e() {
    }
}
