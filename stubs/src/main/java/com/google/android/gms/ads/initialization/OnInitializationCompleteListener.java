// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (play-services-ads 20.x;
// the app names it only through a method reference, so the real name is used). A stand-in: the ad service can't be had here.
package com.google.android.gms.ads.initialization;

import com.google.android.gms.ads.y.b_2;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(b_2 initializationStatus);
}
