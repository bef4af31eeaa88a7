package com.dravitro.chelsea.di;

import com.dravitro.chelsea.helper.StateFlowHolder;

import dagger.internal.Preconditions;

public final class DispatcherModule {
    public static StateFlowHolder provideDispatcherProvider() {
        // Static entry that delegates to NetworkModule.INSTANCE for the dispatcher mapping.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDispatcherProvider());
    }
}
