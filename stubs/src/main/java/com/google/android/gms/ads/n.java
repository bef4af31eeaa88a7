// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads 20.x; shrunk name gms.ads.n).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.y.b_2;

public final class n {
    private n() {
    }

    /** initialize(Context, OnInitializationCompleteListener) */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        StandInAdServer.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new b_2());
            }
        });
    }
}
