package com.dravitro.chelsea.di;

import com.dravitro.chelsea.api.MediaApi;
import com.dravitro.chelsea.download.ServerAddressBuilder;
import com.dravitro.chelsea.helper.StateFlowHolder;

import d.b.d.g_2;

import f.a.a.a;

import i.d0;
import i.w;
import i.z;

import l.u;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {}

    // Adds a fixed header to every outgoing request.
    private static final d0 addHeaders(w.a chain) {
        return chain.a(chain.c().h().a(a.a(7629659203517602542L), a.a(7629659160567929582L)).b());
    }

    public final MediaApi provideMediaApi(u retrofit) {
        return retrofit.b(MediaApi.class);
    }

    public final z provideOkHttpClient() {
        // Every request from this client passes through addHeaders before it is sent.
        return new z.a().b(chain -> addHeaders(chain)).c();
    }

    /**
     * DispatcherProviderImpl decides which dispatcher backs each flow.
     */
    public final StateFlowHolder provideDispatcherProvider() {
        return new DispatcherProviderImpl();
    }

    public final u provideRetrofit(z okHttpClient) {
        // MediaApi paths such as music.php resolve relative to this combined address, so its last
        // path segment decides where requests go.
        return new u.b_2().b(ServerAddressBuilder.INSTANCE.buildAddress() + a.a(7629660685281319662L))
                .a(l.z.a.a.g(new g_2().c().b())).f(okHttpClient).d();
    }
}
