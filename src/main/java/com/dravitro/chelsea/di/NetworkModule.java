/*
 * Creates the networking objects that the Dagger providers hand out. These are an OkHttp client
 * that adds a header to each request, and a Retrofit with lenient Gson whose base URL is a built
 * server address plus a constant string. It also makes the MediaApi service from that Retrofit and
 * a dispatcher provider. The objects depend on one another in order: client, then Retrofit, then
 * MediaApi.
 */
package com.dravitro.chelsea.di;

import com.dravitro.chelsea.api.MediaApi;
import com.dravitro.chelsea.download.ServerAddressBuilder;
import com.dravitro.chelsea.helper.DispatcherProvider;

import com.google.gson.GsonBuilder;

import f.a.a.a;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {}

    // Adds a fixed header to every outgoing request.
    private static final Response addHeaders(Interceptor.Chain chain) throws java.io.IOException {
        return chain.proceed(chain.request().newBuilder().addHeader(a.a(7629659203517602542L), a.a(7629659160567929582L)).build());
    }

    public final MediaApi provideMediaApi(Retrofit retrofit) {
        return retrofit.create(MediaApi.class);
    }

    public final OkHttpClient provideOkHttpClient() {
        // As a network interceptor it sees requests as they go to the network, including
        // redirects, but not responses served from cache.
        return new OkHttpClient.Builder().addNetworkInterceptor(chain -> addHeaders(chain)).build();
    }

    /**
     * DispatcherProviderImpl decides which dispatcher backs each use.
     */
    public final DispatcherProvider provideDispatcherProvider() {
        return new DispatcherProviderImpl();
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of
        // failing.
        return new Retrofit.Builder().baseUrl(ServerAddressBuilder.INSTANCE.buildAddress() + a.a(7629660685281319662L))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().setLenient().create())).client(okHttpClient).build();
    }
}
