package com.dravitro.chelsea.helper;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Exposes two flows to observers, one for data and one for status.
 */
public interface StateFlowHolder {
    CoroutineDispatcher getDataFlow();
    CoroutineDispatcher getStatusFlow();
}
