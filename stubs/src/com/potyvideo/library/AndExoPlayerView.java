// Stand-in for the AndExoPlayer view (not served here): a plain view over the ExoPlayer stand-in that
// plays the source it is given; it renders nothing.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;

public class AndExoPlayerView extends FrameLayout {
    private final SimpleExoPlayer player;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new SimpleExoPlayer.Builder(context).build();
    }

    /** Plays url; the headers would go with each request of a real player. */
    public void setSource(String url, HashMap<String, String> headers) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    public void releasePlayer() {
        player.release();
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
