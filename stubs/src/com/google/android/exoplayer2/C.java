// Stand-in for ExoPlayer 2's C (not served here): the track types the app reads.
package com.google.android.exoplayer2;

public final class C {
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_TEXT = 3;

    private C() {
    }
}
