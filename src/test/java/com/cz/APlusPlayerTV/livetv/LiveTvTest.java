/*
 * Robolectric tests of the live TV screens, using the XC account demo/demo123 and playlist 7. Each
 * test writes the login prefs and deletes playlist 7's live favourites. It then opens
 * LiveTvListActivity after storing the hidden category names under "liveList", and waits until the
 * server's channels fill the list. Rows are taken by laying out the RecyclerView and clicking
 * their item views. Playback is read from the SimpleExoPlayer behind exoplayerView, and favourites
 * are read straight from Room.
 */
package com.cz.APlusPlayerTV.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.LiveTvActivity;
import com.cz.APlusPlayerTV.Activity.LiveTvListActivity;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Live;
import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.potyvideo.library.AndExoPlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest extends StubScreens {
    /**
     * The application context with the prefs written, used by every test and helper.
     */
    private Context ctx;

    /** The prefs the playlist screen leaves for the XC account demo/demo123, playlist 7. */
    @Before
    public void prefs() {
        ctx = prefs("xc", 7);
        // Favourites are counted with getLive(7), so any left in Room for playlist 7 are removed
        // first.
        for (MDLIveTv f : RoomDB.getInstance(ctx).mainDao().getLive(7)) {
            RoomDB.getInstance(ctx).mainDao().deleteLive(f.stream_id);
        }
    }

    private LiveTvListActivity open(String... hidden) {
        // Stored before the activity is built, because the screen filters its first load by these
        // names; open() with no names stores an empty list.
        new TinyDB(ctx).putListString("liveList", new ArrayList<>(Arrays.asList(hidden)));
        LiveTvListActivity a = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        // The channels arrive on the main looper after the network reply, so the list is empty
        // until then.
        waitFor(() -> count(a, R.id.rvLiveTVList) > 0);
        return a;
    }

    private static int count(Activity a, int list) {
        return count(a.<RecyclerView>findViewById(list));
    }

    private static String row(Activity a, int list, int pos) {
        return ((TextView) row(a, list, pos, false).findViewById(R.id.txtCategory)).getText().toString();
    }

    private static View row(Activity a, int list, int pos, boolean click) {
        // Runs pending main-looper work first, so list changes posted by the last click are laid
        // out before the row is read.
        idle();
        View v = row(a.<RecyclerView>findViewById(list), pos);
        if (click) {
            v.performClick();
        }
        return v;
    }

    private static SimpleExoPlayer player(Activity a) {
        return ((PlayerView) a.findViewById(R.id.exoplayerView)).getPlayer();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Categories, the first category's channels, a category click, All. */
    @Test
    public void xcCategoriesChannelsAndAll() throws Exception {
        // The server's account has two categories, and the first one's two channels show before
        // any click.
        LiveTvListActivity a = open();
        assertEquals(2, count(a, R.id.rvLiveCategory));
        assertEquals(2, count(a, R.id.rvLiveTVList));
        assertEquals("News 1", row(a, R.id.rvLiveTVList, 0));

        row(a, R.id.rvLiveCategory, 1, true);
        waitFor(() -> count(a, R.id.rvLiveTVList) == 1);
        assertEquals("Sport 1", row(a, R.id.rvLiveTVList, 0));

        // All lists every channel of every category: 2 from the first plus 1 from the second gives
        // 3.
        a.findViewById(R.id.txtAll).performClick();
        waitFor(() -> count(a, R.id.rvLiveTVList) == 3);
    }

    /** Hidden categories are matched ignoring case, on the first load and on the cached lists. */
    @Test
    public void hiddenCategoriesAreLeftOut() throws Exception {
        // "news" hides the server's News category, leaving one category whose first channel is
        // Sport 1.
        LiveTvListActivity a = open("news");
        assertEquals(1, count(a, R.id.rvLiveCategory));
        assertEquals("Sport 1", row(a, R.id.rvLiveTVList, 0));
        // Constant.liveCategoryArrayList survives between the two activities, so News is put back
        // at its front, with id "1", to check that the filter also applies to the cached list.
        Constant.liveCategoryArrayList.add(0, new MDLiveCategory("News"));
        Constant.liveCategoryArrayList.get(0).category_id = "1";

        // Upper-case "SPORTS" still hides the other category, leaving only News with its two
        // channels.
        LiveTvListActivity again = open("SPORTS");
        assertEquals("News", row(again, R.id.rvLiveCategory, 0));
        assertEquals(1, count(again, R.id.rvLiveCategory));
        assertEquals(2, count(again, R.id.rvLiveTVList));
    }

    /** An account the panel does not know gets [] and the screen says so. */
    @Test
    public void emptyAnswerShowsNoResponse() throws Exception {
        // Only the password differs from prefs(); the server answers [] for it, and the screen
        // must toast and leave no dialog in frameContainer.
        SharedPrefs.save(ctx, "url", server.baseUrl() + "player_api.php?username=demo&password=wrong");
        LiveTvListActivity a = Robolectric.buildActivity(LiveTvListActivity.class).setup().get();
        waitFor(() -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.frameContainer)).getChildCount());
    }

    /** A click plays the channel with its info and EPG; clicking it again goes full screen. */
    @Test
    public void playChannelWithEpgAndFullScreen() throws Exception {
        LiveTvListActivity a = open();
        row(a, R.id.rvLiveTVList, 0, true);
        // The stream URL is built from the stored base, the credentials and stream_id 101, with
        // ".ts".
        assertEquals(server.baseUrl() + "/live//demo/demo123/101.ts", player(a).getCurrentMediaItem().uri);
        assertTrue(player(a).isPlaying());
        assertEquals("News 1", text(a, R.id.txtChannelName));
        assertEquals("live", text(a, R.id.txtStreamType));
        // The EPG is fetched after the click. Each entry is "H:MM - H:MM title" followed by a
        // blank line, and one or more entries must match.
        waitFor(() -> text(a, R.id.txtEpg).matches(
                "(\\d{1,2}:\\d\\d - \\d{1,2}:\\d\\d (Night News|Morning News|Midday Report|Evening News)\n\n)+"));

        // Clicking the row that is already playing goes full screen, hiding the category, list and
        // info panes and leaving only the basic info; DPAD_CENTER brings them back.
        row(a, R.id.rvLiveTVList, 0, true);
        assertFalse(shown(a, R.id.lyLiveCategory) || shown(a, R.id.lyLiveList) || shown(a, R.id.lyChannelInfo));
        assertTrue(shown(a, R.id.lyChannelInfoBasic));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(shown(a, R.id.lyLiveCategory) && shown(a, R.id.lyLiveList) && shown(a, R.id.lyChannelInfo));

        // Each click on the player toggles the channel list.
        a.findViewById(R.id.lyPlayer).performClick();
        assertFalse(shown(a, R.id.lyLiveList));
        a.findViewById(R.id.lyPlayer).performClick();
        assertTrue(shown(a, R.id.lyLiveList));
    }

    /** Favourite on and off, Favourites lists them, and no channel chosen asks for one. */
    @Test
    public void favourites() throws Exception {
        LiveTvListActivity a = open();
        View fav = a.findViewById(R.id.btnFavourite);
        // With no channel chosen, the button only toasts and stores nothing.
        fav.performClick();
        assertEquals("Please select a channel", ShadowToast.getTextOfLatestToast());

        row(a, R.id.rvLiveTVList, 0, true);
        fav.performClick();
        assertTrue(fav.isSelected());
        row(a, R.id.rvLiveTVList, 1, true);
        fav.performClick();
        // Both chosen channels are now stored under playlist 7.
        assertEquals(2, RoomDB.getInstance(ctx).mainDao().getLive(7).size());

        // lyFavourite shows the two stored channels. The chosen channel is still News 2 (row 1),
        // so the next click removes it and leaves News 1.
        a.findViewById(R.id.lyFavourite).performClick();
        assertEquals(2, count(a, R.id.rvLiveTVList));
        fav.performClick();
        assertFalse(fav.isSelected());
        assertEquals("News 1", RoomDB.getInstance(ctx).mainDao().getLive(7).get(0).name);
    }

    /** The favourite button stores the channel chosen, also after another category is shown. */
    @Test
    public void favouriteAfterCategorySwitch() throws Exception {
        LiveTvListActivity a = open();
        // Row 1 of the first category is News 2. After the switch, the list shows a different
        // channel, but the stored favourite must still be News 2.
        row(a, R.id.rvLiveTVList, 1, true);
        row(a, R.id.rvLiveCategory, 1, true);
        waitFor(() -> count(a, R.id.rvLiveTVList) == 1);
        a.findViewById(R.id.btnFavourite).performClick();
        assertEquals("News 2", RoomDB.getInstance(ctx).mainDao().getLive(7).get(0).name);
    }

    /** A failed load that ends after the state is saved still closes the loading overlay. */
    @Test
    public void loadEndsAfterStateSaved() throws Exception {
        ActivityController<LiveTvListActivity> c;
        // The socket is bound but never answers, so the request hangs until the socket closes at
        // the end of the block. By then the activity has saved its state and stopped, so the
        // failure arrives after onSaveInstanceState.
        try (ServerSocket silent = new ServerSocket(0)) {
            SharedPrefs.save(ctx, "url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            c = Robolectric.buildActivity(LiveTvListActivity.class).setup();
            c.pause().saveInstanceState(new Bundle()).stop();
        }
        waitFor(() -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("none", dialog(c.get()));
    }

    /** Destroying the screen stops its request queue and releases the player. */
    @Test
    public void destroyStopsLoadsAndPlayer() throws Exception {
        // Threads from earlier tests' queues may still be alive, so the count before opening is
        // the target.
        long before = volleyThreads();
        ActivityController<LiveTvListActivity> c = Robolectric.buildActivity(LiveTvListActivity.class).setup();
        waitFor(() -> count(c.get(), R.id.rvLiveTVList) == 2);
        row(c.get(), R.id.rvLiveTVList, 0, true);
        row(c.get(), R.id.rvLiveCategory, 1, true);
        waitFor(() -> count(c.get(), R.id.rvLiveTVList) == 1);
        SimpleExoPlayer player = player(c.get());
        // After destroy, the Volley dispatchers must end, bringing the count back to the baseline,
        // and the player taken before destroy must be released.
        c.pause().stop().destroy();
        waitFor(() -> volleyThreads() == before);
        assertTrue(player.isReleased());
    }

    /** Search filters the channels by name; an empty query stays; Cancel closes. */
    @Test
    public void search() throws Exception {
        LiveTvListActivity a = open();
        a.findViewById(R.id.btnSearch).performClick();
        idle();
        // The screen's btnSearch opens the dialog; the button with the same id inside
        // frameContainer is the dialog's own, and with empty text it leaves the dialog open.
        View dialogSearch = a.findViewById(R.id.frameContainer).findViewById(R.id.btnSearch);
        dialogSearch.performClick();
        assertFalse(a.isFinishing());
        assertNotNull(a.findViewById(R.id.edtSearch));

        ((EditText) a.findViewById(R.id.edtSearch)).setText("2");
        // "2" matches only News 2 by name; afterwards the dialog is gone.
        dialogSearch.performClick();
        waitFor(() -> count(a, R.id.rvLiveTVList) == 1);
        assertEquals("News 2", row(a, R.id.rvLiveTVList, 0));
        assertNull(a.findViewById(R.id.edtSearch));

        a.findViewById(R.id.btnSearch).performClick();
        idle();
        // Cancel closes the dialog without filtering.
        a.findViewById(R.id.btnCancel).performClick();
        idle();
        assertNull(a.findViewById(R.id.edtSearch));
    }

    /** A general playlist shows the parsed M3U lists; hidden names and "All" are left out; favourite and search act on the category shown. */
    @Test
    public void generalPlaylist() throws Exception {
        // For a general playlist, the screen reads Constant.live_listCatChannel instead of
        // fetching. The loop builds three categories with one channel each, named "<category> 1",
        // with stream URLs ending 0.ts to 2.ts and ids 70 to 72.
        SharedPrefs.save(ctx, "playerListType", "general");
        String[] cats = {"News", "Sports", "Kids"};
        for (int i = 0; i < cats.length; i++) {
            MDLiveCategory c = new MDLiveCategory();
            c.setCategory_name(cats[i]);
            Constant.live_listCatChannel.add(new CombineModel_Live(c, new ArrayList<>(Arrays.asList(
                    new MDLIveTv(cats[i] + " 1", "live", "", server.baseUrl() + "live/demo/demo123/" + i + ".ts", 70 + i)))));
        }
        // Hiding "All" and "News" leaves Sports and Kids, and removes the All label.
        LiveTvListActivity a = open("All", "News");
        assertEquals(View.GONE, a.findViewById(R.id.txtAll).getVisibility());
        assertEquals(2, count(a, R.id.rvLiveCategory));
        assertEquals(2, count(a, R.id.rvLiveTVList));

        // Category 1 is now Kids (index 2 of cats), so its channel's URL ends in 2.ts.
        row(a, R.id.rvLiveCategory, 1, true);
        assertEquals("Kids 1", row(a, R.id.rvLiveTVList, 0));
        row(a, R.id.rvLiveTVList, 0, true);
        assertEquals(server.baseUrl() + "live/demo/demo123/2.ts", player(a).getCurrentMediaItem().uri);
        // M3U channels get no EPG, so the text stays empty.
        assertEquals("", text(a, R.id.txtEpg));
        // The favourite is the channel of the category shown, Kids 1.
        a.findViewById(R.id.btnFavourite).performClick();
        assertEquals("Kids 1", RoomDB.getInstance(ctx).mainDao().getLive(7).get(0).name);

        a.findViewById(R.id.btnSearch).performClick();
        idle();
        ((EditText) a.findViewById(R.id.edtSearch)).setText("none");
        a.findViewById(R.id.frameContainer).findViewById(R.id.btnSearch).performClick();
        // "none" matches no channel name, so the list empties. All then lists 3 channels, and
        // clicking category 1 again shows its single one.
        waitFor(() -> count(a, R.id.rvLiveTVList) == 0);
        a.findViewById(R.id.txtAll).performClick();
        assertEquals(3, count(a, R.id.rvLiveTVList));
        row(a, R.id.rvLiveCategory, 1, true);
        assertEquals(1, count(a, R.id.rvLiveTVList));
    }

    /** LiveTvActivity streams the channel under "data" from the stored playlist; back or a rotation releases it. */
    @Test
    public void liveTvActivityPlaysAndBackReleases() {
        // The channel travels as the "data" extra; the stream URL comes from the stored prefs and
        // stream id 101.
        Intent intent = new Intent(ctx, LiveTvActivity.class).putExtra("data", new MDLIveTv("News 1", "live", "", "", 101));
        ActivityController<LiveTvActivity> c = Robolectric.buildActivity(LiveTvActivity.class, intent).setup();
        SimpleExoPlayer player = ((AndExoPlayerView) c.get().findViewById(R.id.andExoPlayerView)).getPlayer();
        assertEquals(server.baseUrl() + "live/demo/demo123/101.ts", player.getCurrentMediaItem().uri);
        // Back releases the player and finishes the activity.
        c.get().onBackPressed();
        assertTrue(player.isReleased() && c.get().isFinishing());

        c = Robolectric.buildActivity(LiveTvActivity.class, intent).setup();
        player = ((AndExoPlayerView) c.get().findViewById(R.id.andExoPlayerView)).getPlayer();
        // recreate destroys the first instance, and that must release its player too.
        c.recreate();
        assertTrue(player.isReleased());
    }

    /** Back leaves full screen, then closes the dialog, then stops the player and closes. */
    @Test
    public void backSteps() throws Exception {
        LiveTvListActivity a = open();
        row(a, R.id.rvLiveTVList, 0, true);
        a.findViewById(R.id.lyPlayer).performClick();
        // The first back only leaves full screen.
        a.onBackPressed();
        assertTrue(shown(a, R.id.lyLiveList));
        a.findViewById(R.id.btnSearch).performClick();
        idle();
        // With the search dialog open, back closes the dialog and keeps the screen.
        a.onBackPressed();
        idle();
        assertNull(a.findViewById(R.id.edtSearch));
        assertFalse(a.isFinishing());
        // The last back stops the player and finishes.
        a.onBackPressed();
        assertFalse(player(a).isPlaying());
        assertTrue(a.isFinishing());
    }
}
