/*
 * Dagger provider that builds Retrofit from the injected OkHttp client through NetworkModule and
 * rejects a null result.
 */
package com.dravitro.chelsea.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule {
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
    }
}
