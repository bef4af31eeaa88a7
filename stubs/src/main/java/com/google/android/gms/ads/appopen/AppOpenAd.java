// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd and its AppOpenAdLoadCallback (play-services-ads 20.x).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAdServer;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        StandInAdServer.load(adUnitId, loadCallback::onAdFailedToLoad,
                () -> loadCallback.onAdLoaded(new AppOpenAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The activity is ignored in this stub and nothing is drawn, unlike the SDK, which displays
     * the ad full screen over that activity.
     */
    public void show(Activity activity) {
        StandInAdServer.show(shown, callback, null);
        shown = true;
    }

    @Override
    public String toString() {
        return "AppOpenAd(" + adUnitId + ")";
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
