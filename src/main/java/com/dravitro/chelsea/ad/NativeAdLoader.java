/*
 * Requests one native ad and renders it into a caller's LinearLayout. load builds an AdLoader
 * whose native-ad callback keeps the ad in nativeAd and calls showNativeAd. showNativeAd inflates
 * the big or the small layout according to the big flag, binds the shared text assets through
 * bindAssets and swaps the result in as the container's only child. load also registers the
 * lifecycle callbacks from BaseAdLoader, through which onAdDestroyed frees the kept ad. A failed
 * load is only logged, so the container keeps whatever it held.
 */
package com.dravitro.chelsea.ad;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravitro.chelsea.databinding.LayoutNativeBigBinding;
import com.dravitro.chelsea.databinding.LayoutNativeSmallBinding;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;

import static com.dravitro.chelsea.helper.ExtensionsKt.logDebug;

/**
 * Loads one native ad and puts it, in the big or the small layout, into the container as its only
 * child. The ad is destroyed with the owning activity's class, as BannerAdLoader does.
 */
public final class NativeAdLoader extends BaseAdLoader {
    private final Activity activity;
    private final LinearLayout container;
    private final String nativeId;
    private final boolean big;

    /**
     * Set only when an ad arrives. It stays null if load is never called or the load fails, which
     * is why onAdDestroyed checks it.
     */
    private NativeAd nativeAd;

    public NativeAdLoader(final Activity activity, final LinearLayout container, final String nativeId, final boolean big) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(nativeId, "nativeId");
        this.activity = activity;
        this.container = container;
        this.nativeId = nativeId;
        this.big = big;
    }

    @Override
    public void onAdDestroyed() {
        logDebug("NativeAdLoader destroy");
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    public final void load() {
        // Debuggable builds always use this fixed unit id instead of nativeId.
        String adUnitId = isDebugBuild() ? "ca-app-pub-3940256099942544/2247696110" : nativeId;
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    logDebug("NativeAdLoader onNativeAdLoaded");
                    // Kept before showing so that onAdDestroyed can release this ad later.
                    nativeAd = ad;
                    showNativeAd(ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Intrinsics.checkNotNullParameter(adError, "adError");
                        logDebug("NativeAdLoader onAdFailedToLoad adError: " + adError);
                    }
                })
                .build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        // Each call to load registers a further set of callbacks with the Application.
        activity.getApplication().registerActivityLifecycleCallbacks(createLifecycleCallbacks());
    }

    private void showNativeAd(final NativeAd ad) {
        NativeAdView adView;
        if (big) {
            // Inflated with attachToParent false, so the layout params come from container but the
            // view is attached only after its assets are bound.
            LayoutNativeBigBinding binding = LayoutNativeBigBinding.inflate(activity.getLayoutInflater(), container, false);
            adView = binding.getRoot();
            bindAssets(adView, ad, binding.adHeadline, binding.adBody, binding.adCallToAction, binding.adAppIcon);
            // The small branch registers no media view.
            adView.setMediaView(binding.adMedia);
        } else {
            LayoutNativeSmallBinding binding = LayoutNativeSmallBinding.inflate(activity.getLayoutInflater(), container, false);
            adView = binding.getRoot();
            bindAssets(adView, ad, binding.adHeadline, binding.adBody, binding.adCallToAction, binding.adAppIcon);
        }
        // Called after every asset view is set, so the ad view already knows them when it takes
        // the ad.
        adView.setNativeAd(ad);
        // Clears any earlier ad or placeholder, so a second delivery replaces the old view rather
        // than stacking beside it.
        container.removeAllViews();
        container.addView(adView);
    }

    /** The small and the big layout share these assets under the same ids. */
    private static void bindAssets(NativeAdView adView, NativeAd ad, TextView headline, TextView body,
                                   TextView callToAction, View icon) {
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
    }
}
