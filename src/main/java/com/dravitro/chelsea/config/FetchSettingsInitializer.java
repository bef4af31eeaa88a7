package com.dravitro.chelsea.config;

import com.google.firebase.remoteconfig.o;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Settings block passed to remote config in RemoteConfigManager.fetchRemoteConfig.
 */
final class FetchSettingsInitializer implements Function1<o.b_2, Unit> {
    static final FetchSettingsInitializer INSTANCE = new FetchSettingsInitializer();

    private FetchSettingsInitializer() {}

    @Override
    public Unit invoke(o.b_2 settings) {
        // Minimum fetch interval of one hour
        settings.d(3600L);
        return Unit.INSTANCE;
    }
}
