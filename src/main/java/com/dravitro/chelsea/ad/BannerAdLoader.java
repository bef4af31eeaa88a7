/*
 * Places a single AdView in a given container and loads a banner into it. The AdView is built once
 * in the constructor. loadBanner attaches it, sets the size and unit id if they are unset,
 * requests an ad, and then registers the base lifecycle callbacks. Through the three overrides,
 * those callbacks pause, resume and destroy the AdView.
 */
package com.dravitro.chelsea.ad;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import static com.dravitro.chelsea.helper.ExtensionsKt.logDebug;

public final class BannerAdLoader extends BaseAdLoader {
    private final Activity activity;
    private final LinearLayout container;
    private final String bannerId;

    private final AdView adView;

    public BannerAdLoader(final Activity activity, final LinearLayout container, final String bannerId) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(bannerId, "bannerId");
        this.activity = activity;
        this.container = container;
        this.bannerId = bannerId;
        // A single AdView per loader, reused by every call to loadBanner.
        this.adView = new AdView(activity);

    }

    @Override
    public void onAdDestroyed() {
        logDebug("AdMobBannerLoader destroy");
        adView.destroy();
    }

    @Override
    public void onAdPaused() {
        logDebug("AdMobBannerLoader pause");
        adView.pause();
    }

    @Override
    public void onAdResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        logDebug("AdMobBannerLoader resume");
        adView.resume();
    }

    public final void loadBanner() {
        // Removing all children first detaches the AdView left by an earlier call, since
        // ViewGroup.addView throws if the child still has a parent. The container ends up holding
        // only the AdView.
        container.removeAllViews();
        container.addView(adView);
        // Size and unit id are set once, before the first request is passed to the AdView, which
        // refuses to have either set again.
        if (adView.getAdSize() == null) adView.setAdSize(AdSize.BANNER);
        // Debuggable builds use this fixed id instead of bannerId; isDebugBuild reads the
        // application's FLAG_DEBUGGABLE.
        String banner = isDebugBuild() ? "ca-app-pub-3940256099942544/6300978111" : bannerId;
        if (adView.getAdUnitId() == null) adView.setAdUnitId(banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                logDebug(" configureBannerAd onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");

                logDebug(" configureBannerAd onAdFailedToLoad adError: " + adError);

            }

            @Override
            public void onAdLoaded() {
                logDebug(" configureBannerAd onAdLoaded");

            }

            @Override
            public void onAdClicked() {
                logDebug(" configureBannerAd onAdClicked");

            }

            @Override
            public void onAdOpened() {
                logDebug(" configureBannerAd onAdOpened");

            }
        });
        // The callbacks are registered on the Application, so they see every activity. They
        // unregister themselves when an activity of this loader's activity class is destroyed.
        activity.getApplication().registerActivityLifecycleCallbacks(createLifecycleCallbacks());
    }


}
