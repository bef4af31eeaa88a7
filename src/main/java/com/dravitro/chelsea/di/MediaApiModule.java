/*
 * Dagger provider that builds the MediaApi service from the given Retrofit through NetworkModule
 * and throws if the result is null.
 */
package com.dravitro.chelsea.di;

import com.dravitro.chelsea.api.MediaApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MediaApiModule {
    public static MediaApi provideMediaApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMediaApi(retrofit));
    }
}
