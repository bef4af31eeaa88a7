/*
 * Loads one interstitial at a time and shows it on request. Every path of showInterstitialAd ends
 * in intersFinished: at once when the ad is skipped by the interval, a failed load or no ready ad,
 * or from the full-screen callback after a shown ad is dismissed or fails to show. Each shown or
 * failed ad clears interstitialAd and starts the next load. A failed load is remembered in
 * isLoadFailed and costs the next show.
 */
package com.dravitro.chelsea.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import static com.dravitro.chelsea.helper.ExtensionsKt.logDebug;

public final class InterstitialAdLoader extends BaseAdLoader {
    private final Activity activity;
    private final String interstitialId;
    private InterstitialAd interstitialAd;
    private boolean isLoadFailed;
    /**
     * Raised by one on each call with an interval, and lowered by one when no ad could be shown,
     * whether none was ready or it failed to show.
     */
    private int intersCount;

    public InterstitialAdLoader(final Activity activity, final String intersId) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(intersId, "intersId");
        this.activity = activity;
        this.interstitialId = intersId;
        this.intersCount = 1;
    }


    @Override
    public void onAdDestroyed() {
        this.interstitialAd = null;
        super.onAdDestroyed();
    }

    public final Activity getActivity() {
        return activity;
    }

    public final void loadInterstitialAd() {
        // Debuggable builds use this fixed id instead of interstitialId.
        String adUnitId = isDebugBuild() ? "ca-app-pub-3940256099942544/1033173712" : interstitialId;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                logDebug("loadIntersAd domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage());
                // Remembered so that the next show call retries the load instead of showing.
                isLoadFailed = true;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
                logDebug("loadIntersAd onAdLoaded");
                // This stored ad is what showInterstitialAd shows; until this runs, a show call
                // finds null and continues without an ad.
                InterstitialAdLoader.this.interstitialAd = interstitialAd;
            }
        });
    }

    public final void showInterstitialAd(final Integer interval, final Function0<Unit> intersFinished) {
        Intrinsics.checkNotNullParameter(intersFinished, "intersFinished");
        if (interval != null) {

            int intervalValue = interval;
            // Pre-increment, worked with interval 2 and the count starting at 1: the first call
            // makes it 2 and 2 % 2 is 0, so an ad is due; the second makes it 3 and skips; the
            // third makes it 4 and shows. Every second call shows.
            logDebug("showIntersAd current intersCount:" + ++intersCount);

            // An interval of 0 turns ads off and also avoids a modulo by zero.
            if (intervalValue == 0) {
                intersFinished.invoke();
                return;
            } else if ((intersCount % intervalValue) != 0) {
                logDebug("showIntersAd intersCount is divisible by 2 ->> return");
                intersFinished.invoke();
                return;
            }
        }

        if (!isLoadFailed) {
            InterstitialAd ad = interstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        logDebug("Inters ad is dismissed.");
                        // The next load starts before control returns to the caller, so a later
                        // call can get a new ad; the shown one is used up.
                        interstitialAd = null;
                        loadInterstitialAd();
                        intersFinished.invoke();
                    }



                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        logDebug("Inters ad onAdFailedToShowFullScreenContent error: " + adError);

                        interstitialAd = null;
                        loadInterstitialAd();
                        // Lowering the count gives the slot back. With interval 2 and a count of
                        // 4, a failure leaves 3, so the next gated call reaches 4 again and tries
                        // to show.
                        intersCount--;
                        intersFinished.invoke();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        logDebug("Inters ad showed fullscreen content.");

                    }
                });
                ad.show(this.getActivity());
            } else {
                // No ad is ready yet, so the count is rolled back and the caller continues without
                // an ad.
                --intersCount;
                intersFinished.invoke();
            }
        } else {
            logDebug("showIntersAd isIntersLoadFailed:" + isLoadFailed + " ->> return");
            // Clearing the flag and reloading here means one failed load costs one skipped show;
            // the call after that uses the new ad if it loaded.
            isLoadFailed = false;
            loadInterstitialAd();
            intersFinished.invoke();
        }
    }

    /**
     * Kotlin callers: shows with MyApp's adLimit as the interval when enabled, else continues at once.
     */
    public final void showIfEnabled(boolean enabled, Function0<Unit> onDone) {
        if (enabled) {
            showInterstitialAd(com.dravitro.chelsea.MyApp.Companion.getAdLimit(), onDone);
        } else {
            onDone.invoke();
        }
    }
}
