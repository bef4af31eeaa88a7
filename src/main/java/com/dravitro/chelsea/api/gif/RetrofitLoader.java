/*
 * Builds, on first access, the Retrofit instance behind ApiClient's GifApi: an OkHttp client that
 * logs every call, a Gson JSON converter and a base URL.
 */
package com.dravitro.chelsea.api.gif;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Lazily creates the Retrofit instance used for the GIF API, with request logging.
 */
final class RetrofitLoader implements kotlin.jvm.functions.Function0<Retrofit> {
    static final RetrofitLoader INSTANCE = new RetrofitLoader();

    private RetrofitLoader() {}

    @Override
    public final Retrofit invoke() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies for each call.
        logging.level(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
        OkHttpClient client = clientBuilder.build();
        // The base URL is whatever f.a.a.a.a returns for this constant.
        return new Retrofit.Builder().baseUrl(f.a.a.a.a(7629654242830375662L)).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(client).build();
    }
}
