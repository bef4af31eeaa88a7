package com.dravitro.chelsea.di;

import com.dravitro.chelsea.helper.StateFlowHolder;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Both getters return the d1 values directly, and no state is held here.
 */
public final class DispatcherProviderImpl implements StateFlowHolder {
    DispatcherProviderImpl() {}

    @Override
    public CoroutineDispatcher getDataFlow() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getStatusFlow() {
        return Dispatchers.getIO();
    }
}
