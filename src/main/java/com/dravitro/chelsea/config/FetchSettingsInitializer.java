package com.dravitro.chelsea.config;

import com.google.firebase.remoteconfig.o;

import h.e0.c.l_2;
import h.x;

/**
 * Settings block passed to remote config in RemoteConfigManager.fetchRemoteConfig.
 */
final class FetchSettingsInitializer implements l_2<o.b_2, x> {
    static final FetchSettingsInitializer INSTANCE = new FetchSettingsInitializer();

    private FetchSettingsInitializer() {}

    @Override
    public x a(o.b_2 settings) {
        // Minimum fetch interval of one hour
        settings.d(3600L);
        return x.a;
    }
}
