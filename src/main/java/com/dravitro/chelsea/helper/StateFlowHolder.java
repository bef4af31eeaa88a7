package com.dravitro.chelsea.helper;

import kotlinx.coroutines.j0;

/**
 * Exposes two flows to observers, one for data and one for status.
 */
public interface StateFlowHolder {
    j0 getDataFlow();
    j0 getStatusFlow();
}
