// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads 20.x; shrunk name gms.ads.c0.b).
// A stand-in: the ad service can't be had here. The reward is one "Reward" per completed show.
package com.google.android.gms.ads.c0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAdServer;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k_2;

public class b_2 {
    private final String adUnitId;
    private k_2 callback;
    private boolean shown;

    b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load(Context, String adUnitId, AdRequest, RewardedAdLoadCallback) */
    public static void a(Context context, String adUnitId, f_2 request, c_2 loadCallback) {
        StandInAdServer.load(adUnitId, loadCallback::a, () -> loadCallback.b(new b_2(adUnitId)));
    }

    /** setFullScreenContentCallback(FullScreenContentCallback) */
    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** show(Activity, OnUserEarnedRewardListener) */
    public void c(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAdServer.show(shown, callback, () -> {
            if (listener != null) {
                listener.onUserEarnedReward(new a("Reward", 1));
            }
        });
        shown = true;
    }

    @Override
    public String toString() {
        return "RewardedAd(" + adUnitId + ")";
    }
}
