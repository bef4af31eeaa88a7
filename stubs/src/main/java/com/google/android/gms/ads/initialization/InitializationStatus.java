// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads 20.x).
// A stand-in: the ad service can't be had here; it has no adapters to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {
    }
}
