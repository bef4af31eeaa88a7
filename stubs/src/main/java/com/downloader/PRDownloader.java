// Stands in for PRDownloader (com.downloader.PRDownloader; library not served here): download(url, dirPath,
// fileName) → builder, build() → request, start(listener). Really downloads the URL with OkHttp into
// new File(dirPath, fileName) on background threads (one a download) and calls the listener back on the main looper:
// onDownloadComplete() when the file is written, onError(error) on a non-2xx answer (server error) or an
// IOException (connection error).
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class PRDownloader {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader-standin");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static volatile OkHttpClient client;
    private static volatile Context appContext;

    private PRDownloader() {}

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        if (client == null) client = new OkHttpClient();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stands in for com.downloader.request.DownloadRequestBuilder. */
    public static final class DownloadRequestBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    /** Stands in for com.downloader.request.DownloadRequest. */
    public static final class DownloadRequest {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadRequest(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /**
         * Unlike the PRDownloader library, where the returned id can be used to pause, resume or
         * cancel a download, this stub only returns a counter value and always downloads the whole
         * file from the start.
         */
        public int start(OnDownloadListener listener) {
            int id = NEXT_ID.getAndIncrement();
            Handler main = new Handler(Looper.getMainLooper());
            OkHttpClient http = client != null ? client : (client = new OkHttpClient());
            EXECUTOR.execute(() -> {
                Error error = run(http);
                main.post(() -> {
                    if (error == null) listener.onDownloadComplete();
                    else listener.onError(error);
                });
            });
            return id;
        }

        private Error run(OkHttpClient http) {
            Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (IllegalArgumentException e) {
                return new Error(false, true, 0, null, e);
            }
            try (Response response = http.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    return new Error(true, false, response.code(), response.message(), null);
                }
                File dir = new File(dirPath);
                dir.mkdirs();
                try (InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
                return null;
            } catch (IOException e) {
                return new Error(false, true, 0, null, e);
            }
        }
    }
}
