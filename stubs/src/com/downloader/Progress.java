// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served here).
package com.downloader;

/** Bytes written so far and the total length (-1 when the server gives none). */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
