// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (play-services-ads 20.x).
// A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
