// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads 20.x).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
