// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads 20.x; shrunk name gms.ads.w.a),
// with its AppOpenAdLoadCallback as nested a_2. A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.w;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.StandInAdServer;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.l_2;

public class a {
    private final String adUnitId;
    private k_2 callback;
    private boolean shown;

    a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load(Context, String adUnitId, AdRequest, int orientation, AppOpenAdLoadCallback) */
    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_2 loadCallback) {
        StandInAdServer.load(adUnitId, loadCallback::a, () -> loadCallback.b(new a(adUnitId)));
    }

    /** setFullScreenContentCallback(FullScreenContentCallback) */
    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** show(Activity) */
    public void c(Activity activity) {
        StandInAdServer.show(shown, callback, null);
        shown = true;
    }

    @Override
    public String toString() {
        return "AppOpenAd(" + adUnitId + ")";
    }

    /** AppOpenAd.AppOpenAdLoadCallback */
    public abstract static class a_2 {
        /** onAdFailedToLoad(LoadAdError) */
        public void a(l_2 error) {
        }

        /** onAdLoaded(AppOpenAd) */
        public void b(a ad) {
        }
    }
}
