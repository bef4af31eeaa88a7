// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (play-services-ads 20.x; shrunk
// name gms.ads.z.b). A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.z;

import com.google.android.gms.ads.l_2;

public abstract class b_2 {
    /** onAdFailedToLoad(LoadAdError) */
    public void a(l_2 error) {
    }

    /** onAdLoaded(InterstitialAd) */
    public void b(a ad) {
    }
}
