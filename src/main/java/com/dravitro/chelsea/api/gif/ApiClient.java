package com.dravitro.chelsea.api.gif;

import android.annotation.SuppressLint;

import h.h_2;
import h.j_2;

import l.u;

/**
 * Lazily initializes and provides a Retrofit instance for {@link GifApi}.
 */
@SuppressLint("StaticFieldLeak")
public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * The GIF API loader reads getRetrofit, so the first getGifApi call also creates the retrofit
     * value.
     */
    private static final h_2 retrofit = j_2.b(RetrofitLoader.INSTANCE);
    private static final h_2 gifApi = j_2.b(GifApiLoader.INSTANCE);

    private ApiClient() {}

    /**
     * Package-private so that only the loaders in this package reach the shared instance.
     */
    final u getRetrofit() {
        return (u) retrofit.getValue();
    }

    public final GifApi getGifApi() {
        return (GifApi) gifApi.getValue();
    }
}
