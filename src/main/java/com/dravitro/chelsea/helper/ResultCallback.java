package com.dravitro.chelsea.helper;

import com.downloader.Error;

/**
 * Told how a download into filesDir ended: why it failed, or the path of the saved file.
 */
public interface ResultCallback {
    void onError(Error error);
    void onSaved(String path);
}
