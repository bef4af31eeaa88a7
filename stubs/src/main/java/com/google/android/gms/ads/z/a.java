// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (play-services-ads 20.x; shrunk name gms.ads.z.a).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.z;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.StandInAdServer;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.k_2;

public class a {
    private final String adUnitId;
    private k_2 callback;
    private boolean shown;

    a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load(Context, String adUnitId, AdRequest, InterstitialAdLoadCallback) */
    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        StandInAdServer.load(adUnitId, loadCallback::a, () -> loadCallback.b(new a(adUnitId)));
    }

    /** setFullScreenContentCallback(FullScreenContentCallback) */
    public void b(k_2 callback) {
        this.callback = callback;
    }

    /** show(Activity) */
    public void d(Activity activity) {
        StandInAdServer.show(shown, callback, null);
        shown = true;
    }

    @Override
    public String toString() {
        return "InterstitialAd(" + adUnitId + ")";
    }
}
