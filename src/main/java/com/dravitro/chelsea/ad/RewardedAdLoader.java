/*
 * Loads one rewarded ad and shows it on request. showRewardedAd ends in rewardedFinished on every
 * path: at once when the last load failed (after clearing the flag and reloading) or when no ad is
 * ready, and otherwise from the full-screen callback. Earned rewards are only logged, and
 * rewardedFinished is not told whether a reward was earned. onAdDestroyed runs only through
 * callbacks from createLifecycleCallbacks, which this class does not register.
 */
package com.dravitro.chelsea.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static com.dravitro.chelsea.helper.ExtensionsKt.logDebug;

public final class RewardedAdLoader extends BaseAdLoader {
    private final Activity activity;

    private final String rewardedId;
    private RewardedAd rewardedAd;
    /**
     * Set by a failed load. showRewardedAd treats it as one skipped show: it clears the flag,
     * reloads and continues.
     */
    private boolean isLoadFailed;

    public RewardedAdLoader(final Activity activity, final String rewardedId) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rewardedId, "rewardedId");
        this.activity = activity;
        this.rewardedId = rewardedId;
    }

    private static final void logEarnedItem(RewardItem earnedItem) {
        logDebug("earnedItem:" + earnedItem);
    }

    @Override
    public void onAdDestroyed() {
        // The base hook is empty, so not calling super loses nothing.
        rewardedAd = null;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Debuggable builds use this fixed id instead of rewardedId.
        String adUnitId = isDebugBuild() ? "ca-app-pub-3940256099942544/5224354917" : rewardedId;
        RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                logDebug("loadRewardedAd: error:domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage());

                isLoadFailed = true;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                logDebug("Rewarded Ad is loaded.");
                // Until this runs, rewardedAd is null and a show call continues without an ad.
                RewardedAdLoader.this.rewardedAd = rewardedAd;

            }
        });
    }

    public final void showRewardedAd(final Function0<Unit> rewardedFinished) {
        Intrinsics.checkNotNullParameter(rewardedFinished, "rewardedFinished");
        RewardedAd ad;
        if (isLoadFailed) {
            logDebug("showRewardedAd isRewardedLoadFailed:" + isLoadFailed + " ->> return");
            isLoadFailed = false;
            loadRewardedAd();
            rewardedFinished.invoke();
        } else {
            ad = rewardedAd;

            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        logDebug("mRewardedAd was dismissed.");
                        // The caller's continuation runs first and the next load starts after it;
                        // a successful load replaces rewardedAd.
                        rewardedFinished.invoke();
                        loadRewardedAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        logDebug("mRewardedAd onAdFailedToShowFullScreenContent");
                        // Called when ad fails to show.
                        rewardedFinished.invoke();
                        // The ad that failed is dropped, so a show call finds null until the
                        // reload completes.
                        rewardedAd = null;
                        loadRewardedAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        logDebug("mRewardedAd onAdShowedFullScreenContent");
                    }
                });
                // The reward callback only logs the RewardItem; nothing from it reaches
                // rewardedFinished.
                ad.show(getActivity(), earnedItem -> logEarnedItem(earnedItem));
            } else {
                // No ad is ready and no failed load is recorded, as when a load is still running,
                // so the caller continues at once and no reload is started.
                rewardedFinished.invoke();
            }
        }
    }
}
