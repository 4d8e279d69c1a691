/*
 * Tests of VideoPlayActivity: the stream URL it builds from its extras, the audio and subtitle
 * menus filled from the HLS master playlist, how a chosen track becomes a language preference on
 * the track selector, and how back releases the player. The helper player reads the ExoPlayer out
 * of the PlayerView, and choose checks a row's label, clicks the row and reports whether its radio
 * button is checked. Track rows exist only after the player has read the playlist, so each test
 * waits for the audio button to show first.
 */
package com.cz.APlusPlayerTV.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VideoPlayTest extends StubScreens {

    static SimpleExoPlayer player(VideoPlayActivity activity) {
        return ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer();
    }

    /** Clicks a track row and returns whether the row shows as checked afterwards. */
    static boolean choose(RecyclerView tracks, int position, String name) {
        assertEquals(name, ((TextView) row(tracks, position).findViewById(R.id.tv_text)).getText().toString());
        row(tracks, position).performClick();
        // The row is looked up again after the click, so the state read is the one bound after the
        // adapter has handled the choice.
        return ((RadioButton) row(tracks, position).findViewById(R.id.item_option)).isChecked();
    }

    @Test
    public void playStartsTheStreamAndOffersItsHlsTracks() throws Exception {
        prefs("xc", 1);
        // The film is built directly with id 203, which the server serves as an m3u8 master
        // playlist with several audio and subtitle renditions.
        FilmDetailActivity detail = open(FilmDetailActivity.class, new Intent().putExtra("data", new MDMovies("Many Voices", "movie", "", "", 203)));
        waitFor(() -> !text(detail, R.id.txtCast).isEmpty());
        detail.findViewById(R.id.txtPlay).performClick();
        VideoPlayActivity play = open(VideoPlayActivity.class, next());
        SimpleExoPlayer player = player(play);
        assertEquals(server.baseUrl() + "movie/demo/demo123/203.m3u8", player.getCurrentMediaItem().uri);

        RecyclerView tracks = play.findViewById(R.id.rvTracks);
        // The audio button stays hidden until the tracks are known, so it is awaited before the
        // menu is opened.
        waitFor(() -> play.findViewById(R.id.btnAudio).getVisibility() == View.VISIBLE);
        play.findViewById(R.id.btnAudio).performClick();
        // The second audio row must be "German" and the second subtitle row "Spanish", and each
        // must show as checked after its click.
        assertTrue(choose(tracks, 1, "German"));
        play.findViewById(R.id.btnSubtitle).performClick();
        assertTrue(choose(tracks, 1, "Spanish"));
        DefaultTrackSelector.Parameters parameters = player.getTrackSelector().getParameters();
        // The choices must reach the track selector as the language codes "de" and "es".
        assertEquals("de es", parameters.preferredAudioLanguage + " " + parameters.preferredTextLanguage);

        play.onBackPressed();
        // One back press is expected both to release the player and to finish the screen.
        assertTrue(player.isReleased() && play.isFinishing());
    }

    /** A long track list scrolled away and back keeps the track chosen. */
    @Test
    public void chosenTrackSurvivesScrolling() throws Exception {
        prefs("xc", 1);
        // The temporary master playlist lists 30 audio renditions, "Track 0" to "Track 29" with
        // languages "l0" to "l29", and is passed as a file URI in direct_source.
        File master = File.createTempFile("tracks", ".m3u8");
        master.deleteOnExit();
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        for (int i = 0; i < 30; i++) {
            b.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",LANGUAGE=\"l").append(i).append("\",NAME=\"Track ").append(i).append("\"\n");
        }
        Files.writeString(master.toPath(), b.toString());
        VideoPlayActivity play = open(VideoPlayActivity.class, new Intent().putExtra("direct_source", master.toURI().toString()).putExtra("stream_id", "1").putExtra("videoType", "movie"));
        waitFor(() -> play.findViewById(R.id.btnAudio).getVisibility() == View.VISIBLE);
        play.findViewById(R.id.btnAudio).performClick();
        RecyclerView tracks = play.findViewById(R.id.rvTracks);
        // Laying the list out at 280 by 400 pixels binds only the rows that fit, so scrolling 3000
        // pixels down and back rebinds row 1 from a recycled holder.
        tracks.measure(View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tracks.layout(0, 0, 280, 400);
        tracks.findViewHolderForAdapterPosition(1).itemView.performClick();
        tracks.scrollBy(0, 3000);
        tracks.scrollBy(0, -3000);
        // The radio button stays checked only if the checked state is kept by the adapter rather
        // than by the recycled view.
        assertTrue(((RadioButton) tracks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_option)).isChecked());
        // Row 1 is the rendition with language "l1", so that becomes the preferred audio language.
        assertEquals("l1", player(play).getTrackSelector().getParameters().preferredAudioLanguage);
    }

    @Test
    public void sellerLoginGivesItsOwnUrl() {
        Application app = prefs("xc", 1);
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, true);
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl_USER_ID, "s");
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl_PASSOWRD, "p");
        SharedPrefs.save(app, "url", "http://seller");
        // direct_source is empty, so the player is expected to build the URL itself; the extension
        // already includes its dot.
        Intent episode = new Intent().putExtra("direct_source", "").putExtra("stream_id", "7").putExtra("extension", ".mkv").putExtra("videoType", "series");
        assertEquals("http://seller/series/s/p/7.mkv", player(open(VideoPlayActivity.class, episode)).getCurrentMediaItem().uri);
    }
}
