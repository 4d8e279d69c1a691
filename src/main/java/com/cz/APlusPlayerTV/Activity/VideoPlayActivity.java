/*
 * Builds one ExoPlayer with a DefaultTrackSelector, plays the URL that streamUrl derives from the
 * extras and prefs, and listens for track changes. onTracksChanged refills the per-kind name and
 * language lists and shows a button only for kinds that exist. showTracks gives a kind's names to
 * the adapter, and a pick sets the selector's preferred language, which the player then applies to
 * its own choice of track. Back stops and releases the player before finishing.
 */
package com.cz.APlusPlayerTV.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cz.APlusPlayerTV.Adapter.SubtitleAudioTrackAdapter;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.databinding.ActivityVideoPlayBinding;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;

/**
 * Full-screen player of a film or an episode. Extras: "direct_source" (played when not empty),
 * "stream_id" (String or int), "extension" (".mp4") and "videoType" ("movie" or "series"), which
 * otherwise give base + videoType/username/password/stream_id + extension. The player's audio and
 * subtitle tracks are offered through SubtitleAudioTrackAdapter; a choice goes to the track
 * selector as the preferred language.
 */
public class VideoPlayActivity extends AppCompatActivity implements Player.Listener {
    ActivityVideoPlayBinding binding;
    SimpleExoPlayer simpleExoPlayer;
    DefaultTrackSelector trackSelector;
    /** Names and languages of the audio ([0]) and subtitle ([1]) tracks; the chosen ones (-1 none). */
    @SuppressWarnings("unchecked")
    final ArrayList<String>[] trackNames = new ArrayList[]{new ArrayList<>(), new ArrayList<>()};
    @SuppressWarnings("unchecked")
    final ArrayList<String>[] trackLanguages = new ArrayList[]{new ArrayList<>(), new ArrayList<>()};
    final int[] selectedTrack = {-1, -1};
    /** The kind of track the list shows: 0 audio, 1 subtitles, -1 none. */
    int shownKind = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The selector is built first and handed to the builder so that setParameters in
        // showTracks steers this player's track choice.
        trackSelector = new DefaultTrackSelector(this);
        simpleExoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        simpleExoPlayer.addListener(this);
        binding.playerView.setPlayer(simpleExoPlayer);
        binding.rvTracks.setLayoutManager(new LinearLayoutManager(this));
        binding.btnAudio.setOnClickListener(v -> showTracks(0));
        binding.btnSubtitle.setOnClickListener(v -> showTracks(1));

        simpleExoPlayer.setMediaItem(MediaItem.fromUri(streamUrl()));
        // Setting play-when-ready before prepare makes playback start as soon as enough is
        // buffered.
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();
    }

    /**
     * A seller login comes first, then a non-empty direct_source played as is, else a URL built
     * from the base, username and password prefs. E.g. base "B/", videoType "movie", user "u",
     * pass "p", stream_id 42 and extension ".mp4" give "B/movie/u/p/42.mp4".
     */
    String streamUrl() {
        String directSource = getIntent().getStringExtra("direct_source");
        // String.valueOf takes the id whether it was put as a String or an int; a missing extra
        // becomes the text "null".
        String streamId = String.valueOf(getIntent().getExtras().get("stream_id"));
        String extension = getIntent().getStringExtra("extension");
        String videoType = getIntent().getStringExtra("videoType");
        String path = videoType + "/";
        // A null extension adds nothing to the URL, rather than the text "null".
        if (extension == null) {
            extension = "";
        }
        // As for live streams, a seller login builds on the "url" pref with its own credentials.
        if (SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false)) {
            // Here the "url" pref gets a "/" of its own, unlike "base" below, which must already
            // end in one.
            return SharedPrefs.getString(this, "url") + "/" + path + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "/"
                    + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + streamId + extension;
        }
        if (!TextUtils.isEmpty(directSource)) {
            return directSource;
        }
        return SharedPrefs.getString(this, "base") + path + SharedPrefs.getString(this, "username") + "/"
                + SharedPrefs.getString(this, "password") + "/" + streamId + extension;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        for (int kind = 0; kind < 2; kind++) {
            trackNames[kind].clear();
            trackLanguages[kind].clear();
        }
        for (Tracks.Group group : tracks.getGroups()) {
            // Audio groups fill index 0 and text groups index 1; any other type gives -1, which
            // stops the inner loop before its first pass.
            int kind = group.getType() == C.TRACK_TYPE_AUDIO ? 0 : group.getType() == C.TRACK_TYPE_TEXT ? 1 : -1;
            for (int i = 0; kind >= 0 && i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                // A track without a label is named by its language. Both lists grow together, so
                // one position indexes both.
                trackNames[kind].add(format.label != null ? format.label : format.language);
                trackLanguages[kind].add(format.language);
            }
        }
        binding.btnAudio.setVisibility(trackNames[0].isEmpty() ? View.GONE : View.VISIBLE);
        binding.btnSubtitle.setVisibility(trackNames[1].isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Opens the list of one kind of track, or closes it when it already shows that kind. */
    void showTracks(int kind) {
        if (shownKind == kind) {
            shownKind = -1;
            binding.rvTracks.setVisibility(View.GONE);
            return;
        }
        shownKind = kind;
        // The adapter gets the live name list and the current pick. Its callback stores the
        // position and changes only that kind's preferred language, keeping the selector's other
        // parameters through buildUponParameters.
        binding.rvTracks.setAdapter(new SubtitleAudioTrackAdapter(this, trackNames[kind], selectedTrack[kind], pos -> {
            selectedTrack[kind] = pos;
            String language = trackLanguages[kind].get(pos);
            trackSelector.setParameters(kind == 0
                    ? trackSelector.buildUponParameters().setPreferredAudioLanguage(language)
                    : trackSelector.buildUponParameters().setPreferredTextLanguage(language));
        }));
        binding.rvTracks.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        simpleExoPlayer.stop();
        // After release the player must not be used again.
        simpleExoPlayer.release();
        finish();
    }
}
