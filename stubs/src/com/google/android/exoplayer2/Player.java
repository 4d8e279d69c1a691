// Stand-in for ExoPlayer 2's Player (not served here): only its Listener, told of the tracks.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
        default void onTracksChanged(Tracks tracks) {
        }
    }
}
