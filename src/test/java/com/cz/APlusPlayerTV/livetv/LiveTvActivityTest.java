package com.cz.APlusPlayerTV.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cz.APlusPlayerTV.Activity.LiveTvActivity;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveTvActivityTest {

    /** Job 6: the channel under "data" is streamed by its stream_id; back releases the player. */
    @Test
    public void playsTheChannelAndBackReleasesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTvActivity.class)
                .putExtra("data", new MDLIveTv("News 1", "live", "", "", 101));
        ActivityController<LiveTvActivity> c = Robolectric.buildActivity(LiveTvActivity.class, intent).setup();
        SimpleExoPlayer player = ((AndExoPlayerView) c.get().findViewById(R.id.andExoPlayerView)).getPlayer();
        assertTrue(player.getCurrentMediaItem().uri.endsWith("/live//USERNAME/PASSWORD/101.ts"));
        assertTrue(player.isPlaying());

        c.get().onBackPressed();
        assertTrue(player.isReleased());
        assertTrue(c.get().isFinishing());
    }
}
