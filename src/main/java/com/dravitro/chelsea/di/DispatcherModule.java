package com.dravitro.chelsea.di;

import com.dravitro.chelsea.helper.StateFlowHolder;

import g.a.a;

public final class DispatcherModule implements a {
    public static StateFlowHolder provideDispatcherProvider() {
        // Static entry that delegates to NetworkModule.INSTANCE for the dispatcher mapping.
        return e.b.b_2.c(NetworkModule.INSTANCE.provideDispatcherProvider());
    }
}
