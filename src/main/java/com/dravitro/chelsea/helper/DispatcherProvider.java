package com.dravitro.chelsea.helper;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Hands out the coroutine dispatchers: main for view work, IO for network loads.
 */
public interface DispatcherProvider {
    CoroutineDispatcher getMain();
    CoroutineDispatcher getIo();
}
