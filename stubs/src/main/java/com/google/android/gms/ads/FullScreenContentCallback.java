// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads 20.x).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
