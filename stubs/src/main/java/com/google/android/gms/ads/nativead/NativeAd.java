// Stand-in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads 20.x, real names). A stand-in: the
// ad service can't be had here; its assets are plain placeholder texts.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String adUnitId;
    private boolean destroyed;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public String toString() {
        return "NativeAd(" + adUnitId + (destroyed ? ", destroyed)" : ")");
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
