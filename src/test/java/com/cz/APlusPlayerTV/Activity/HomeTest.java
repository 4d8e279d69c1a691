/*
 * Drives the app's start and home screen in Robolectric against the stub server, and checks what
 * they store, load and show. Each test builds the splash or home activity and lets background work
 * finish through the inherited waitFor and idle helpers. It then inspects SharedPrefs, the static
 * lists and flags in Constant, and the open dialog as read by dialog(). splash and startApp are
 * also used by AppLauncher, while chosen and freshInstallPicks put the app in the state the
 * playlist screen would leave.
 */
package com.cz.APlusPlayerTV.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.cz.APlusPlayerTV.API.APIClient;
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

/** The start, the home screen and its dialogs, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StubScreens {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs SplashActivity until it starts the next screens; returns the home's intent (not the playlist screen's over it). */
    static Intent splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // Pops up to two started intents. When the splash opens only the home, under is null and
        // next is the home. When it also opens the playlist screen, the second intent popped is
        // the home, as freshInstallPicks asserts.
        Intent next = shadowOf(splash).getNextStartedActivity(), under = shadowOf(splash).getNextStartedActivity();
        return under == null ? next : under;
    }

    /** The home screen as the start leaves it. */
    static MainActivity startApp() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, splash()).setup().get();
        // Lets the home's pending looper work run before the activity is handed back.
        idle();
        return home;
    }

    @Test
    public void startStoresConfigAndHomeLoadsServerIcons() {
        MainActivity home = startApp();
        String base = server.baseUrl();
        // The splash stores the base URL it used, plus the website and phone from the server's
        // config, before the home opens.
        assertEquals(base, SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl));
        assertEquals(base + "portal", SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_Website));
        assertEquals("+00 1234567890", SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_Phone));
        // Icon URLs are the server's image paths joined to the same base URL, for example base +
        // images/live.png.
        assertEquals(base + "images/live.png", glideUrl(home.binding.imgLive));
        assertEquals(base + "images/logo.png", glideUrl(home.binding.imgLogo));
        assertEquals(base + "images/bg.png", glideUrl(home.binding.imgBg));
        assertEquals(Color.parseColor("#FFD54F"), home.binding.tvSetting.getCurrentTextColor());
    }

    @Test
    public void startWithoutServerSaysSoAndOpensHome() {
        // Nothing is expected to listen on port 1 of the loopback address, so the splash's request
        // fails.
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(splash::isFinishing);
            assertEquals("No response from server", ShadowToast.getTextOfLatestToast());
            // No playlist server is stored yet, so no playlist screen opens over the home.
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // System properties are JVM-wide, so the stub URL is restored even when an assertion
            // fails, keeping later tests on the stub.
            System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void freshInstallOpensThePlaylistScreenOverTheHomeWhichLoadsThePick() {
        freshInstallPicks(0); // Demo TV, XC
        assertEquals("Active", Constant.mdPlaylistInfo.user_info.status);
        // Prefs and the static Constant data are both wiped, so the second run again starts with
        // no playlist stored.
        SharedPrefs.clearData(app);
        Constant.clearConstantData();
        freshInstallPicks(2); // Free M3U
        // The M3U pick fills two live categories.
        assertEquals(2, Constant.live_listCatChannel.size());
    }

    /** From the splash: the playlist screen's list behind the refusal, the pick, then the home under it until it has loaded. */
    private void freshInstallPicks(int position) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        // On a fresh install the splash opens two screens: the playlist screen on top and the home
        // under it.
        Intent top = shadowOf(splash).getNextStartedActivity(), under = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), under.getComponent().getClassName());
        ChangeServerActivity screen = Robolectric.buildActivity(ChangeServerActivity.class, top).setup().get();
        // Waits for the screen's first dialog, answered by the refusal, before loading its list.
        waitFor(() -> !dialog(screen).equals("none"));
        screen.getUserList(false);
        // All three stub playlists must be bound as rows before a row can be clicked.
        waitFor(() -> screen.binding.rvPlayList.getChildCount() == 3);
        screen.binding.rvPlayList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layItem).performClick();
        waitFor(screen::isFinishing);
        // Keeps the list object the pick left, so the wait below can tell when the home has
        // replaced it with a load of its own.
        Object parsed = Constant.live_listCatChannel;
        MainActivity home = Robolectric.buildActivity(MainActivity.class, under).setup().get();
        // An XC pick is done once the date display flag is set. An M3U pick is done once
        // Constant.live_listCatChannel is a new object and no dialog is open.
        waitFor(() -> position == 0 ? Constant.isDateShowing : Constant.live_listCatChannel != parsed && dialog(home).equals("none"));
    }

    @Test
    public void noPlaylistYetShowsWhereToAddOneElseToast() {
        MainActivity home = startApp();
        // The alert names the portal from the stored config and the device id test-tv. Only this
        // prefix is checked, since the device key follows it.
        String alert = "Alert|Please add your playlist from " + server.baseUrl() + "portal\nYour MAC Address: test-tv\nDevice Key: ";
        for (View button : new View[]{home.binding.btnLiveTv, home.binding.btnFilms, home.binding.btnSeries, home.binding.btnPlaylist}) {
            button.performClick();
            waitFor(() -> dialog(home).startsWith(alert));
            // Back closes the alert so the next button starts with no dialog open.
            home.onBackPressed();
        }
        // With an empty JSON object as the config response, a home built without the splash's
        // intent answers the button with a toast and opens no dialog.
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl_RESPONSE, "{}");
        MainActivity bare = Robolectric.buildActivity(MainActivity.class).setup().get();
        bare.binding.btnLiveTv.performClick();
        assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());
        assertEquals("none", dialog(bare));
    }

    /** The prefs the playlist screen leaves for a playlist of the stub data. */
    private void chosen(String type, String url, int id) {
        // The same keys the playlist screen saves on a pick; playerListTypeName is free_m3u for
        // every type passed here.
        SharedPrefs.save(app, "playerListType", type);
        SharedPrefs.save(app, "url", url);
        SharedPrefs.save(app, "playListId", id);
        SharedPrefs.save(app, "playerListTypeName", "free_m3u");
    }

    @Test
    public void refusedRegistrationBlocksButtonsAndXcInfoLoads() {
        // Playlist id 1 with the demo credentials: the stub reports the XC account as Active but
        // refuses the app's registration.
        chosen("xc", server.baseUrl() + "player_api.php?username=demo&password=demo123", 1);
        MainActivity home = startApp();
        String refused = "Account Expired / In-Active|Please Contact with Support Team at \n" + server.baseUrl() + "portal or  What's APP +00 1234567890";
        // isDateShowing marks that the account info has loaded; both it and the refusal dialog are
        // awaited.
        waitFor(() -> Constant.isDateShowing && dialog(home).equals(refused));
        assertEquals("Active", Constant.mdPlaylistInfo.user_info.status);
        for (View button : new View[]{home.binding.btnLiveTv, home.binding.btnFilms, home.binding.btnSeries, home.binding.btnPlaylist}) {
            // Back closes the refusal first, so each click must reopen it rather than open another
            // screen.
            home.onBackPressed();
            button.performClick();
            idle();
            assertEquals(refused, dialog(home));
        }
        // None of the four buttons started a screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void expiredXcPlaylistShowsPlaylistExpired() {
        // The old credentials belong to playlist 2, whose XC account the stub reports as expired.
        chosen("xc", server.baseUrl() + "player_api.php?username=old&password=old123", 2);
        MainActivity home = startApp();
        waitFor(() -> dialog(home).equals("Playlist Expired|Please select another playlist."));
        assertTrue(Constant.isExpired && Constant.isAccountExpired);
    }

    @Test
    public void generalPlaylistIsDownloadedAndParsed() {
        chosen("general", server.baseUrl() + "general.m3u", 3);
        MainActivity home = startApp();
        // The wait ends once the series list has content and no dialog is open.
        waitFor(() -> !Constant.series_listCatChannel.isEmpty() && dialog(home).equals("none"));
        assertEquals(2, Constant.live_listCatChannel.size());
        // Index 1 is the second live category parsed from general.m3u.
        assertEquals("Sports", Constant.live_listCatChannel.get(1).getMdLiveCategory().getCategory_name());
        assertEquals("Drama", Constant.movies_listCatChannel.get(1).getMdFilmCategory().getCategory_name());
        assertEquals(1, Constant.series_listCatChannel.get(0).getSeriesList().size());
    }

    @Test
    public void generalPlaylistWithANineDigitIdIsParsed() {
        chosen("general", server.baseUrl() + "general.m3u", 300000000); // joined with a counter, past the int range
        MainActivity home = startApp();
        waitFor(() -> !Constant.series_listCatChannel.isEmpty() && dialog(home).equals("none"));
        assertEquals(2, Constant.live_listCatChannel.size());
    }

    @Test
    public void playlistLoadedAfterTheHomeIsLeft() {
        chosen("general", server.baseUrl() + "general.m3u", 3);
        // The activity is built step by step instead of with setup, so it can be paused,
        // state-saved and stopped before the playlist load finishes.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, splash()).create().start().resume();
        home.pause().saveInstanceState(new Bundle()).stop();
        // The load must still complete and close its dialog on the stopped, state-saved activity.
        waitFor(() -> !Constant.series_listCatChannel.isEmpty() && dialog(home.get()).equals("none"));
    }

    @Test
    public void noStoredConfigAnswersTheButtonsWithAToast() {
        // Only the base URL is stored, with no config response behind it.
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, server.baseUrl());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.btnFilms.performClick();
        assertEquals("Please Select a play list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsResultReloadsThemeOrLogsOut() {
        MainActivity home = startApp();
        home.binding.btnSettings.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        // The theme pref changes before the result arrives, so the reload shows up in the
        // background image URL.
        SharedPrefs.save(app, "CURRENT_THEME", server.baseUrl() + "images/theme_red.png");
        // Result code 1 reloads the theme from CURRENT_THEME.
        shadowOf(home).receiveResult(settings, 1, null);
        assertEquals(server.baseUrl() + "images/theme_red.png", glideUrl(home.binding.imgBg));
        // RESULT_OK logs out: the stored base URL is cleared, the home finishes and the splash
        // starts again.
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("", SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl));
        assertTrue(home.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithNothingOpenAsksToExit() {
        MainActivity home = startApp();
        // Cancel is answered first, so the home is still open for the second back; OK then closes
        // the dialog and finishes the home.
        for (int answer : new int[]{R.id.btnCancel, R.id.btnOk}) {
            home.onBackPressed();
            idle();
            assertEquals("ExitDialogsFragment", dialog(home));
            home.findViewById(answer).performClick();
            idle();
            assertEquals("none", dialog(home));
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOkAndCancelCloseTheDialog() {
        MainActivity home = startApp();
        for (int close : new int[]{0, R.id.btnOk, R.id.btnCancel}) {
            home.binding.btnPlaylist.performClick();
            waitFor(() -> dialog(home).startsWith("Alert|"));
            // While the alert is open, the home's buttons stop taking focus.
            assertTrue(!home.binding.btnLiveTv.isFocusable());
            // A value of 0 stands for the back key; the other values are the dialog's own buttons.
            if (close == 0) {
                home.onBackPressed();
            } else {
                home.findViewById(close).performClick();
            }
            idle();
            assertEquals("none", dialog(home));
            assertTrue(home.binding.btnLiveTv.isFocusable() && !home.isFinishing());
        }
    }
}
