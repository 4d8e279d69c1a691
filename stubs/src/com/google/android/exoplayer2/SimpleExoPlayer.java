// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served here). A player is a renderer, which is not
// rebuilt: this one keeps the state the app reads (media item, play-when-ready, prepared, playing,
// stopped, released) and decodes nothing. Prepared with an HLS master playlist (.m3u8), it reads
// the playlist's #EXT-X-MEDIA audio and subtitle renditions off the main thread and reports them
// as its tracks; other media have none.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleExoPlayer {
    private final DefaultTrackSelector trackSelector;
    private MediaItem mediaItem;
    private boolean playWhenReady, prepared, released;
    private final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z-]+)=(\"[^\"]*\"|[^,]*)");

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

    /** Listeners are called on the main thread. */
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public void prepare() {
        prepared = mediaItem != null && !released;
        MediaItem item = mediaItem;
        // Only a URI whose part before any query string ends in .m3u8 starts a read, so for other
        // media no listener is ever called, whereas ExoPlayer reports tracks for any media it
        // prepares.
        if (prepared && item.uri.split("\\?")[0].endsWith(".m3u8")) {
            new Thread(() -> {
                List<Tracks.Group> groups = readRenditions(item.uri);
                handler.post(() -> {
                    if (item == mediaItem && !released) {
                        Tracks tracks = new Tracks(groups);
                        for (Player.Listener listener : listeners) {
                            listener.onTracksChanged(tracks);
                        }
                    }
                });
            }).start();
        }
    }

    /** The AUDIO and SUBTITLES renditions of a master playlist; none when it cannot be read. */
    private static List<Tracks.Group> readRenditions(String uri) {
        List<Tracks.Group> groups = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(uri).openStream(), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.startsWith("#EXT-X-MEDIA:")) {
                    continue;
                }
                String type = null, name = null, language = null;
                Matcher m = ATTRIBUTE.matcher(line.substring(13));
                while (m.find()) {
                    String value = m.group(2).replace("\"", "");
                    switch (m.group(1)) {
                        case "TYPE": type = value; break;
                        case "NAME": name = value; break;
                        case "LANGUAGE": language = value; break;
                    }
                }
                if ("AUDIO".equals(type) || "SUBTITLES".equals(type)) {
                    groups.add(new Tracks.Group("AUDIO".equals(type) ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_TEXT,
                            new Format(name, language)));
                }
            }
        } catch (Exception e) {
            // A failed read ends with an empty track list and no error callback, where ExoPlayer
            // would report a playback error to its listeners.
            groups.clear();
        }
        return groups;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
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
        // This is true as soon as a prepared player has play-when-ready set, with no buffering
        // phase, unlike ExoPlayer, which is playing only once it reaches the ready state.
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
