/*
 * Fetches Firebase Remote Config for an activity and copies two values into MyApp's companion
 * state: whether ads are shown and an ad frequency limit. The steps run in order: check
 * connectivity, apply settings and in-app defaults, then fetchAndActivate. The caller's onFinished
 * runs right away when offline, or once the fetch task completes, whether or not it succeeded.
 */
package com.dravitro.chelsea.config;

import android.app.Activity;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.dravitro.chelsea.MyApp;
import com.dravitro.chelsea.download.LegacyShareHelper;
import com.dravitro.chelsea.helper.ExtensionsKt;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles retrieving Remote Config.
 */
public final class RemoteConfigManager {
    private final Activity activity;
    private final FetchCallback firebaseConfigListener;

    public RemoteConfigManager(Activity activity, FetchCallback firebaseConfigListener) {
        this.activity = activity;
        this.firebaseConfigListener = firebaseConfigListener;
    }

    public final void fetchRemoteConfig() {
        // When offline, no fetch is attempted and the caller is told to continue at once, leaving
        // MyApp's values as they were.
        if (!LegacyShareHelper.INSTANCE.hasConnection(activity)) {
            ExtensionsKt.logDebug("no internet connection");
            firebaseConfigListener.onFinished();
            return;
        }
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(FetchSettingsInitializer.INSTANCE));
        // Defaults cover keys with no fetched value: ads enabled and a frequency of 2.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("enable_chelsea_ad", Boolean.TRUE);
        defaults.put("chelsea_inters_freq", 2);
        remoteConfig.setDefaultsAsync(defaults);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        MyApp.Companion companion = MyApp.Companion;
                        companion.setShowAds(remoteConfig.getBoolean("enable_chelsea_ad"));
                        companion.setAdLimit((int) remoteConfig.getLong("chelsea_inters_freq"));
                        ExtensionsKt.logDebug("MyApp.intersFreq:" + companion.getAdLimit());
                    }
                    // Runs after failure and cancellation too, because the complete listener fires
                    // for every outcome; only success updates MyApp.
                    firebaseConfigListener.onFinished();
                })
                .addOnFailureListener(e -> {
                    ExtensionsKt.logDebug("addOnFailureListener");
                })
                .addOnCanceledListener(() -> {
                    ExtensionsKt.logDebug("addOnCanceledListener");
                });
    }

    public interface FetchCallback {
        void onFinished();
    }
}
