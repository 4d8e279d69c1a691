// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served here): a small working
// downloader with the members the app calls. It fetches the URL over HTTP off the main thread into
// dirPath/fileName and calls the listeners on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static class DownloadRequestBuilder {
        private final String url, dirPath, fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    public static class DownloadRequest {
        private final String url, dirPath, fileName;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnStartOrResumeListener onStartOrResumeListener;
        private OnProgressListener onProgressListener;

        DownloadRequest(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            onStartOrResumeListener = listener;
            return this;
        }

        /** Kept for the callers; this downloader is never paused. */
        public DownloadRequest setOnPauseListener(OnPauseListener listener) {
            return this;
        }

        /** Kept for the callers; this downloader is never cancelled. */
        public DownloadRequest setOnCancelListener(OnCancelListener listener) {
            return this;
        }

        public DownloadRequest setOnProgressListener(OnProgressListener listener) {
            onProgressListener = listener;
            return this;
        }

        public int start(OnDownloadListener listener) {
            if (onStartOrResumeListener != null) {
                main.post(onStartOrResumeListener::onStartOrResume);
            }
            new Thread(() -> {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    if (code < 200 || code > 299) {
                        main.post(() -> listener.onError(new Error()));
                        return;
                    }
                    File dir = new File(dirPath);
                    dir.mkdirs();
                    // Bytes go straight into dirPath/fileName, so a failed transfer leaves a
                    // partial file there; PRDownloader writes to a temporary file and renames it
                    // on completion.
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            if (onProgressListener != null) {
                                // The Progress posted per chunk carries no byte counts, unlike
                                // PRDownloader's, which holds currentBytes and totalBytes.
                                main.post(() -> onProgressListener.onProgress(new Progress()));
                            }
                        }
                    }
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    main.post(() -> listener.onError(new Error()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }).start();
            // The id hashes only the URL; PRDownloader derives it from URL, folder and file name
            // together.
            return url.hashCode();
        }
    }
}
