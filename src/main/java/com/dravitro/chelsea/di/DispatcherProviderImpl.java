package com.dravitro.chelsea.di;

import com.dravitro.chelsea.helper.StateFlowHolder;

import kotlinx.coroutines.d1;
import kotlinx.coroutines.j0;

/**
 * Both getters return the d1 values directly, and no state is held here.
 */
public final class DispatcherProviderImpl implements StateFlowHolder {
    DispatcherProviderImpl() {}

    @Override
    public j0 getDataFlow() {
        return d1.c();
    }

    @Override
    public j0 getStatusFlow() {
        return d1.b();
    }
}
