// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (play-services-ads 20.x; shrunk name
// gms.ads.c0.c). A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.l_2;

public abstract class c_2 {
    /** onAdFailedToLoad(LoadAdError) */
    public void a(l_2 error) {
    }

    /** onAdLoaded(RewardedAd) */
    public void b(b_2 ad) {
    }
}
