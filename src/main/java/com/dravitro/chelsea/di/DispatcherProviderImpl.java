package com.dravitro.chelsea.di;

import com.dravitro.chelsea.helper.DispatcherProvider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both getters return the Dispatchers values directly, and no state is held here.
 */
public final class DispatcherProviderImpl implements DispatcherProvider {
    DispatcherProviderImpl() {}

    @Override
    public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }
}
