package com.dravitro.chelsea.helper;

/**
 * Receives either a result object or a plain text message.
 */
public interface ResultCallback {
    void onResult(d.a.a result);
    void onMessage(String message);
}
