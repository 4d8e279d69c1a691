// Stand-in for ExoPlayer 2's Format (not served here): a track's label and language.
package com.google.android.exoplayer2;

public final class Format {
    public final String label;
    public final String language;

    Format(String label, String language) {
        this.label = label;
        this.language = language;
    }
}
