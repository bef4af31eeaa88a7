// Stand-in for com.google.android.gms.ads.AdView (play-services-ads 20.x).
// A stand-in: the ad service can't be had here. A filled banner shows a plain "Ad" text of the ad size.
// As the SDK's reference says, the ad size and the ad unit id can each be set only once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) throw new IllegalStateException("ad size is already set");
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("ad unit id is already set");
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        String unitId = adUnitId;
        StandInAdServer.post(() -> {
            if (destroyed) {
                return;
            }
            LoadAdError error = StandInAdServer.loadError(unitId);
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            int w = adSize == null ? LayoutParams.WRAP_CONTENT : Math.round(adSize.widthDp * density);
            int h = adSize == null ? LayoutParams.WRAP_CONTENT : Math.round(adSize.heightDp * density);
            addView(label, new LayoutParams(w, h, Gravity.CENTER));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    /** There is no refresh timer to hold here. */
    public void pause() {
    }

    /** There is no refresh timer to restart here. */
    public void resume() {
    }
}
