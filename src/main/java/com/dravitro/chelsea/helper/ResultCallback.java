package com.dravitro.chelsea.helper;

import com.downloader.Error;

/**
 * Receives either a result object or a plain text message.
 */
public interface ResultCallback {
    void onResult(Error result);
    void onMessage(String message);
}
