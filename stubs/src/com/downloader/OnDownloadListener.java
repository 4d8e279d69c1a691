// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served here).
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
