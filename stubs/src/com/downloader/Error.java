// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served here).
package com.downloader;

/** Handed to onError when the connection fails or the status is not 2xx; the app reads nothing from it. */
public class Error {
}
