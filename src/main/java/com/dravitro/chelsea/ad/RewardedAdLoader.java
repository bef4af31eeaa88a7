package com.dravitro.chelsea.ad;

import android.app.Activity;

import com.google.android.gms.ads.c0.a;
import com.google.android.gms.ads.c0.b_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static com.dravitro.chelsea.helper.ExtensionsKt.logDebug;

/**
 * Loads and shows one rewarded ad. The caller's callback runs exactly once per show attempt on
 * every path shown.
 */
public final class RewardedAdLoader extends BaseAdLoader {
    private final Activity activity5;

    private final String rewardedId;
    private b_2 rewardedAd;
    private boolean isLoadFailed;

    public RewardedAdLoader(final Activity activity, final String rewardedId) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rewardedId, "rewardedId");
        this.activity5 = activity;
        this.rewardedId = rewardedId;
    }

    /**
     * Only logs the reward item. Nothing is granted here.
     */
    private static final void logEarnedItem(a earnedItem) {
        logDebug("earnedItem:" + earnedItem);
    }

    @Override
    public void onAdDestroyed() {
        // Does not call super, which costs nothing because the base method is empty.
        rewardedAd = null;
    }

    public final Activity getActivity() {
        return activity5;
    }

    public final void loadRewardedAd() {
        f_2 adRequest = new f_2.a().c();
        // Debuggable builds always use this fixed unit id instead of rewardedId.
        String adUnitId = isDebugBuild() ? "ca-app-pub-3940256099942544/5224354917" : rewardedId;
        b_2.a(activity5, adUnitId, adRequest, new com.google.android.gms.ads.c0.c_2() {
            @Override
            public void a(com.google.android.gms.ads.l_2 adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                logDebug("loadRewardedAd: error:" + "domain: " + adError.b() + ", code: " + adError.a() + ", message: " + adError.c());

                isLoadFailed = true;
            }

            @Override
            public void b(b_2 rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                logDebug("Rewarded Ad is loaded.");
                RewardedAdLoader.this.rewardedAd = rewardedAd;

            }
        });
    }

    public final void showRewardedAd(final Function0<Unit> rewardedFinished) {
        Intrinsics.checkNotNullParameter(rewardedFinished, "rewardedFinished");
        b_2 ad;
        Unit processResult;
        // After a failed load, one show attempt is skipped. The flag is cleared, a reload starts,
        // and the caller continues at once.
        if (isLoadFailed) {
            logDebug("showRewardedAd isRewardedLoadFailed:" + isLoadFailed + " ->> return");
            isLoadFailed = false;
            loadRewardedAd();
            rewardedFinished.invoke();
        } else {
            ad = rewardedAd;

            if (ad != null) {
                ad.b(new k_2() {
                    @Override
                    public void b() {
                        logDebug("mRewardedAd was dismissed.");
                        // The caller is notified before the reload starts. The used ad stays in
                        // the field until that load succeeds.
                        rewardedFinished.invoke();
                        loadRewardedAd();
                    }

                    @Override
                    public void c(com.google.android.gms.ads.a adError) {
                        logDebug("mRewardedAd onAdFailedToShowFullScreenContent");
                        // Called when ad fails to show.
                        rewardedFinished.invoke();
                        rewardedAd = null;
                        loadRewardedAd();
                    }

                    @Override
                    public void e() {
                        logDebug("mRewardedAd onAdShowedFullScreenContent");
                    }
                });
                // The earned-item listener only logs. The caller's callback runs on dismissal
                // whether or not a reward was earned.
                ad.c(getActivity(), earnedItem -> logEarnedItem(earnedItem));
                processResult = Unit.INSTANCE;
            } else {
                processResult = null;
            }
            // No ad is loaded: the callback runs at once, and no new load is started here.
            if (processResult == null) {
                rewardedFinished.invoke();
            }
        }
    }
}
