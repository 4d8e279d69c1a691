// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served here).
package com.downloader;

/** Why a download failed: a connection error, or the HTTP status when it was not 2xx (0 otherwise). */
public class Error {
    public final int responseCode;
    public final Exception cause;

    public Error(int responseCode, Exception cause) {
        this.responseCode = responseCode;
        this.cause = cause;
    }
}
