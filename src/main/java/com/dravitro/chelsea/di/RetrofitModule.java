package com.dravitro.chelsea.di;

import g.a.a;

import i.z;

import l.u;

public final class RetrofitModule implements a {
    public static u provideRetrofit(z okHttpClient) {
        // Static entry that delegates to NetworkModule.INSTANCE, so the base address comes from
        // ServerAddressBuilder.
        return e.b.b_2.c(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
    }
}
