/*
 * Process-wide holder that builds a Retrofit instance and a GifApi service only on first request,
 * then returns the same objects on every later call.
 */
package com.dravitro.chelsea.api.gif;

import android.annotation.SuppressLint;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;

/**
 * Lazily initializes and provides a Retrofit instance for {@link GifApi}.
 */
@SuppressLint("StaticFieldLeak")
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    private static final Lazy<Retrofit> retrofit = LazyKt.lazy(RetrofitLoader.INSTANCE);
    /**
     * Its loader calls getRetrofit, so the first GifApi request also builds Retrofit.
     */
    private static final Lazy<GifApi> gifApi = LazyKt.lazy(GifApiLoader.INSTANCE);

    private ApiClient() {}

    final Retrofit getRetrofit() {
        return retrofit.getValue();
    }

    public final GifApi getGifApi() {
        return gifApi.getValue();
    }
}
