// Replacement for PRDownloader (com.mindorks.android:prdownloader, not served here).
package com.downloader;

/** Handed to the progress listener after each chunk written; the app reads nothing from it. */
public class Progress {
}
