// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads 20.x).
// A stand-in: the ad service can't be had here. The reward is one "Reward" per completed show.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAdServer;

public class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        StandInAdServer.load(adUnitId, loadCallback::onAdFailedToLoad,
                () -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAdServer.show(shown, callback, () -> {
            if (listener != null) {
                // A fixed reward "Reward", amount 1, in this stub, unlike the SDK, which reports
                // the reward set for the ad unit.
                listener.onUserEarnedReward(new RewardItem("Reward", 1));
            }
        });
        shown = true;
    }

    @Override
    public String toString() {
        return "RewardedAd(" + adUnitId + ")";
    }
}
