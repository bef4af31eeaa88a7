// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads 20.x; shrunk name
// gms.ads.y.b). A stand-in: the ad service can't be had here; it has no adapters to report.
package com.google.android.gms.ads.y;

public final class b_2 {
    public b_2() {
    }
}
