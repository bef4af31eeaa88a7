package com.dravitro.chelsea.di;

import g.a.a;

import i.z;

public final class OkHttpModule implements a {
    public static z provideOkHttpClient() {
        // Static entry that delegates to NetworkModule.INSTANCE, so the header interceptor is
        // always included.
        return e.b.b_2.c(NetworkModule.INSTANCE.provideOkHttpClient());
    }
}
