// Stand-in for ExoPlayer 2 (com.google.android.exoplayer, not served here): a media item is its URI.
package com.google.android.exoplayer2;

public class MediaItem {
    public final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
