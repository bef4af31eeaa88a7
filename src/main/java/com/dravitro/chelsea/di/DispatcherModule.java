/*
 * Dagger provider that delegates to NetworkModule for the DispatcherProvider and throws if it
 * returns null.
 */
package com.dravitro.chelsea.di;

import com.dravitro.chelsea.helper.DispatcherProvider;

import dagger.internal.Preconditions;

public final class DispatcherModule {
    public static DispatcherProvider provideDispatcherProvider() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDispatcherProvider());
    }
}
