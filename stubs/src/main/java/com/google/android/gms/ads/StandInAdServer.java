// Not a real class: shared load/show rules of the Google Mobile Ads stand-ins (play-services-ads 20.x can't be
// had here). A load answers later on the main looper; an empty unit id is an invalid request (code 1), a unit
// id containing "nofill" gets no fill (code 3), any other unit id fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAdServer {
    public static final String DOMAIN = "com.google.android.gms.ads";

    private StandInAdServer() {
    }

    /** The load error for this ad unit id, or null when the request fills. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid request: missing ad unit id.", DOMAIN);
        }
        if (adUnitId.contains("nofill")) {
            return new LoadAdError(3, "No fill.", DOMAIN);
        }
        return null;
    }

    /** Answers a load later on the main looper: onFailed with the error, or onFilled when the request fills. */
    public static void load(String adUnitId, java.util.function.Consumer<LoadAdError> onFailed, Runnable onFilled) {
        post(() -> {
            LoadAdError error = loadError(adUnitId);
            if (error != null) {
                onFailed.accept(error);
            } else {
                onFilled.run();
            }
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Shows a full-screen ad once: shown now, then (posted) onShown and dismissed; a repeat fails to show. */
    public static void show(boolean alreadyShown, FullScreenContentCallback callback, Runnable onShown) {
        if (alreadyShown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "ad already shown", DOMAIN));
            }
            return;
        }
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        post(() -> {
            if (onShown != null) {
                onShown.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
