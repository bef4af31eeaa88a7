/*
 * Builder block passed to remoteConfigSettings that sets only the minimum fetch interval; it
 * returns Unit because Kotlin's Function1 must yield a value.
 */
package com.dravitro.chelsea.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class FetchSettingsInitializer implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    static final FetchSettingsInitializer INSTANCE = new FetchSettingsInitializer();

    private FetchSettingsInitializer() {}

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder settings) {
        // Minimum fetch interval of one hour
        settings.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }
}
