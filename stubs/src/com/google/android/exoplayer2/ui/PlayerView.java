// Stand-in for ExoPlayer 2's PlayerView (not served here): a plain view that holds its player; it
// renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The player is only stored here, where ExoPlayer's PlayerView attaches the player's video
        // output.
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** There is no controller to hide. */
    public void hideController() {
    }
}
