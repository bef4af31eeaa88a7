/*
 * Dagger provider that returns NetworkModule's header-adding OkHttp client and throws if it is
 * null.
 */
package com.dravitro.chelsea.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpModule {
    public static OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
    }
}
