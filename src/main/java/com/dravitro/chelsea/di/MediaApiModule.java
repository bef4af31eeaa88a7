package com.dravitro.chelsea.di;

import com.dravitro.chelsea.api.MediaApi;

import g.a.a;

import l.u;

public final class MediaApiModule implements a {
    public static MediaApi provideMediaApi(u retrofit) {
        // Static entry that delegates to NetworkModule.INSTANCE, so both give the same service.
        return e.b.b_2.c(NetworkModule.INSTANCE.provideMediaApi(retrofit));
    }
}
