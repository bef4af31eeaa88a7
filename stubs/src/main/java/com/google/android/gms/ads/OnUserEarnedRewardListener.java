// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (play-services-ads 20.x; the app names it only
// through a lambda, so the real name is used). A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(com.google.android.gms.ads.c0.a rewardItem);
}
