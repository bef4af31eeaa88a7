// Stands in for PRDownloader's com.downloader.OnDownloadListener (library not served here); both called on the
// main looper.
package com.downloader;

public interface OnDownloadListener {
    void onError(Error error);

    void onDownloadComplete();
}
