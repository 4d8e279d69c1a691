/*
 * Exercises the playlist screen, ChangeServerActivity, in Robolectric against the stub server.
 * open saves the base URL and waits for the account-status dialog. withPlaylists then calls the
 * screen's list load and waits for the three stub playlists, and pick clicks a row's item layout.
 * The tests then read what a pick leaves in SharedPrefs, the lists parsed into Constant, the row
 * markers, and the open dialog as returned by the inherited dialog helper.
 */
package com.cz.APlusPlayerTV.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The playlist screen against the stub server, which always refuses activation. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest extends StubScreens {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The first dialog the refusal shows, in the title|body form that the dialog helper returns.
     */
    private static final String EXPIRES = "Account Status|Your Account will expire in 0 days.";

    /** The screen after the refusal, which it answers with its dialogs. */
    private ChangeServerActivity open() {
        // The stored base URL points the screen at the stub.
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server.baseUrl());
        ChangeServerActivity screen = Robolectric.buildActivity(ChangeServerActivity.class).setup().get();
        waitFor(() -> dialog(screen).equals(EXPIRES));
        return screen;
    }

    /** Behind the refusal: the screen's own list call, as if activation had passed. */
    private ChangeServerActivity withPlaylists() {
        ChangeServerActivity screen = open();
        screen.getUserList(false);
        // adapterPlayList stays null until the list loads, as refusalShowsItsDialogsAndNoList
        // shows; three rows means every playlist is bound.
        waitFor(() -> screen.adapterPlayList != null && screen.binding.rvPlayList.getChildCount() == 3);
        return screen;
    }

    private void pick(ChangeServerActivity screen, int position) {
        RecyclerView list = screen.binding.rvPlayList;
        // Clicks the row's layItem view, which takes the pick, rather than the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layItem).performClick();
    }

    @Test
    public void showsDeviceIdCopiesItAndOpensPortal() {
        ChangeServerActivity screen = open();
        // The device id is shown, copied to the clipboard on click, and the portal card opens a
        // VIEW intent.
        assertEquals("test-tv", screen.binding.txtMacAddress.getText().toString());
        screen.binding.txtMacAddress.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("test-tv", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clip board", ShadowToast.getTextOfLatestToast());
        screen.binding.cvOpenPlayList.performClick();
        Intent portal = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://playlist-portal.example", portal.getDataString());
    }

    @Test
    public void refusalShowsItsDialogsAndNoList() {
        ChangeServerActivity screen = open();
        assertEquals(null, screen.adapterPlayList);
        // Answering yes with an empty argument closes the dialog.
        screen.onClickYes("");
        idle();
        assertEquals("none", dialog(screen));
    }

    @Test
    public void playlistsFillTheGridAndSearchFilters() {
        ChangeServerActivity screen = withPlaylists();
        // Behind the first dialog lies the Account Expired one, which is checked by title only.
        assertEquals("Account Expired / In-Active", dialog(screen).split("\\|")[0]);
        assertEquals("Demo TV", screen.userDataArrayList.get(0).playlistName);
        assertEquals("Free M3U", screen.userDataArrayList.get(2).playlistName);
        // The match ignores case: free finds Free M3U.
        screen.binding.edtSearch.setText("free");
        waitFor(() -> screen.adapterPlayList.getItemCount() == 1);
        // The filter replaces the contents of userDataArrayList itself, so index 0 is now the only
        // match.
        assertEquals("Free M3U", screen.userDataArrayList.get(0).playlistName);
        screen.binding.edtSearch.setText("");
        waitFor(() -> screen.adapterPlayList.getItemCount() == 3);
    }

    @Test
    public void pickingXcPlaylistSavesItsPanelAndCloses() {
        ChangeServerActivity screen = withPlaylists();
        pick(screen, 1);
        String base = server.baseUrl();
        // Row 1 is playlist id 2 with the old credentials; its URL is split into base, username
        // and password.
        assertEquals(base + "player_api.php?username=old&password=old123", SharedPrefs.getString(app, "url"));
        assertEquals(base, SharedPrefs.getString(app, "base"));
        assertEquals("old", SharedPrefs.getString(app, "username"));
        assertEquals("old123", SharedPrefs.getString(app, "password"));
        assertEquals("xc", SharedPrefs.getString(app, "playerListType"));
        assertEquals(1, SharedPrefs.getInt(app, "playListPosition"));
        assertEquals(2, SharedPrefs.getInt(app, "playListId"));
        // A pick ends the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickAfterASearchIsMarkedOnTheNextVisit() {
        ChangeServerActivity screen = withPlaylists();
        screen.binding.edtSearch.setText("old");
        waitFor(() -> screen.adapterPlayList.getItemCount() == 1);
        // Row 0 of the filtered list is the old playlist, which is row 1 of the full list.
        row(screen.binding.rvPlayList, 0).findViewById(R.id.layItem).performClick();
        // A second visit reads the saved pick, so its marker sits on row 1 of the full list rather
        // than on the filtered row 0.
        RecyclerView list = withPlaylists().binding.rvPlayList;
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvSelected).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvSelected).getVisibility());
    }

    @Test
    public void pickingGeneralPlaylistDownloadsAndParsesIt() {
        ChangeServerActivity screen = withPlaylists();
        pick(screen, 2);
        waitFor(() -> screen.isFinishing() && dialog(screen).equals("none"));
        assertEquals(2, Constant.live_listCatChannel.size());
        assertEquals(2, Constant.movies_listCatChannel.size());
        assertEquals("Comedy", Constant.series_listCatChannel.get(0).getMdFilmCategory().getCategory_name());
        assertEquals("general", SharedPrefs.getString(app, "playerListType"));
        assertEquals("free_m3u", SharedPrefs.getString(app, "playerListTypeName"));
        assertEquals(server.baseUrl() + "general.m3u", SharedPrefs.getString(app, "url"));
    }

    @Test
    public void markerFollowsThePlaylistThroughSearchAndPick() {
        // Position 0 is stored first so the marker starts on Demo TV.
        SharedPrefs.save(app, "playListPosition", 0); // Demo TV
        ChangeServerActivity screen = withPlaylists();
        RecyclerView list = screen.binding.rvPlayList;
        screen.binding.edtSearch.setText("old");
        waitFor(() -> screen.adapterPlayList.getItemCount() == 1);
        // The filtered row 0 is the old playlist, which is not the marked one.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvSelected).getVisibility());
        screen.binding.edtSearch.setText("");
        waitFor(() -> screen.adapterPlayList.getItemCount() == 3);
        pick(screen, 2);
        waitFor(() -> screen.isFinishing() && dialog(screen).equals("none"));
        // After the pick, the marker has moved from row 0 to row 2 of the same grid.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvSelected).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tvSelected).getVisibility());
    }

    @Test
    public void generalPlaylistWithANineDigitIdLoads() {
        ChangeServerActivity screen = withPlaylists();
        screen.userDataArrayList.get(2).id = 300000000; // joined with a counter, past the int range
        pick(screen, 2);
        waitFor(() -> screen.isFinishing() && dialog(screen).equals("none"));
        assertEquals(2, Constant.live_listCatChannel.size());
    }

    @Test
    public void pickParsedAfterTheScreenIsLeft() {
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server.baseUrl());
        ActivityController<ChangeServerActivity> c = Robolectric.buildActivity(ChangeServerActivity.class).setup();
        ChangeServerActivity screen = c.get();
        waitFor(() -> dialog(screen).equals(EXPIRES));
        screen.getUserList(false);
        waitFor(() -> screen.binding.rvPlayList.getChildCount() == 3);
        pick(screen, 2);
        // The screen pauses, saves its state and stops while the download may still run; it must
        // still finish and close its overlay.
        c.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> screen.isFinishing() && dialog(screen).equals("none"));
    }

    @Test
    public void playlistAnswered404ClosesOverlayAndKeepsLists() {
        ChangeServerActivity screen = withPlaylists();
        screen.userDataArrayList.get(2).playlistUrl = server.baseUrl() + "missing.m3u";
        pick(screen, 2);
        // Runs the pending fragment transaction so the loading overlay can be seen before the
        // download answers.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertEquals("LoadingFragment", dialog(screen));
        waitFor(() -> dialog(screen).equals("none"));
        // A 404 leaves the parsed lists empty and keeps the screen open for another pick.
        assertTrue(Constant.live_listCatChannel.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backClosesDialogThenScreen() {
        ChangeServerActivity screen = open();
        // The first back closes only the open dialog; the second finishes the screen.
        screen.onBackPressed();
        idle();
        assertEquals("none", dialog(screen));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
