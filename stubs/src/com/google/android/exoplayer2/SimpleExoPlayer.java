// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served here). A player is a renderer, which is not
// rebuilt: this one keeps the state the app reads (media item, play-when-ready, prepared, playing,
// stopped, released) and decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer {
    private final DefaultTrackSelector trackSelector;
    private MediaItem mediaItem;
    private boolean playWhenReady, prepared, released;

    private SimpleExoPlayer(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        prepared = false;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public void prepare() {
        prepared = mediaItem != null && !released;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        playWhenReady = true;
    }

    public void pause() {
        playWhenReady = false;
    }

    /** Stops playback; the media item stays and prepare() may start it again. */
    public void stop() {
        prepared = false;
    }

    public void release() {
        prepared = false;
        released = true;
    }

    public boolean isPlaying() {
        return prepared && playWhenReady && !released;
    }

    public boolean isReleased() {
        return released;
    }

    public static class Builder {
        private DefaultTrackSelector trackSelector;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(trackSelector != null ? trackSelector : new DefaultTrackSelector(context));
        }
    }
}
