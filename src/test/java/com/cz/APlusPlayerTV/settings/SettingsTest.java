/*
 * Robolectric tests of SettingsActivity and UserAccount against the stub server, with the main
 * looper paused so nothing posted runs until idle or waitFor. Before each test, the splash runs
 * for DEVICE until it stores the user id from the server's config. Its started activities are then
 * drained, and the XC prefs for playlist 1 are written. Opening Settings fetches the live, film
 * and series categories into Constant's static lists; tests wait for them with categoriesLoaded,
 * so a late reply does not land in another test. Failures are made by pointing the URL pref or
 * APIClient's base property at port 1, and the server's URL is restored afterwards.
 */
package com.cz.APlusPlayerTV.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.cz.APlusPlayerTV.Activity.MainActivity;
import com.cz.APlusPlayerTV.Activity.SettingsActivity;
import com.cz.APlusPlayerTV.Activity.SplashActivity;
import com.cz.APlusPlayerTV.Activity.UserAccount;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Live;
import com.cz.APlusPlayerTV.Model.MDLiveCategory;
import com.cz.APlusPlayerTV.Model.MDPlaylistInfo;
import com.cz.APlusPlayerTV.Model.response.CustomBaseUrlResponse;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.LocaleHelper;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Settings (hide categories, language, theme) and the user account screen, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest extends StubScreens {
    /** The device the stub data ties to the account demo/demo123. */
    static final String DEVICE = "livingroom-tv";
    /**
     * Set in prefs() and used by the helpers and clip().
     */
    Application app;

    /** The splash's config for DEVICE, then the prefs the playlist screen leaves for an XC playlist. */
    @Before
    public void prefs() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Replaces the "test-tv" id set by StubScreens, whose @Before runs first, so the splash
        // asks for this device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash loads its config asynchronously; a non-empty stored user id means it has
        // finished.
        waitFor(() -> !SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_USER_ID).isEmpty());
        while (next() != null) ; // the splash opens the home and the playlist screen over it
        // Written after the splash, so these keys hold the values below whatever the splash saved.
        prefs("xc", 1);
    }

    @Test
    public void hideCategoriesCardsListTheCategoriesAndStoreTheToggles() throws Exception {
        // "crime" is stored beforehand; it marks the series dialog's row 1, matched regardless of
        // case, and stays in front when row 0 is toggled.
        new TinyDB(app).putListString("seriesHideList", new ArrayList<>(List.of("crime")));
        SettingsActivity settings = open(SettingsActivity.class);
        categoriesLoaded();
        int[] cards = {R.id.cvHideLiveCategory, R.id.cvHideVodCategory, R.id.cvHideSeriesCategory};
        String[] keys = {"liveList", "filmsList", "seriesHideList"};
        // Clicking row 0 appends that category's name to the card's key, giving News, Action and,
        // after crime, Comedy.
        String[] stored = {"[News]", "[Action]", "[crime, Comedy]"};
        for (int i = 0; i < 3; i++) {
            settings.findViewById(cards[i]).performClick();
            idle();
            RecyclerView list = settings.findViewById(R.id.rvHideCategory);
            assertEquals(2, list.getAdapter().getItemCount());
            // Only the series card has a stored name, so only its row 1 is checked.
            assertEquals(i == 2, ((CheckBox) row(list, 1).findViewById(R.id.cbHide)).isChecked());
            row(list, 0).performClick();
            assertEquals(stored[i], new TinyDB(app).getListString(keys[i]).toString());
            // Close removes the dialog, so the next card opens a new one.
            settings.findViewById(R.id.btnClose).performClick();
            idle();
            assertNull(settings.findViewById(R.id.rvHideCategory));
        }
        // The films screen now leaves Action out.
        RecyclerView categories = open(FilmsActivity.class).findViewById(R.id.rvFilmsCategory);
        // The films screen reads filmsList and now lists one of its two categories.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 1);
    }

    @Test
    public void settingsBranchesGeneralPlaylistExpiredPlaylistAndServerFailures() throws Exception {
        // A general playlist lists "All" and the M3U groups; nothing is fetched.
        SharedPrefs.save(app, "playerListType", "general");
        // General playlist categories come from live_listCatChannel with no request; the dialog
        // puts "All" at row 0 and News at row 1.
        Constant.live_listCatChannel.add(new CombineModel_Live(new MDLiveCategory("News", "live"), new ArrayList<>()));
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.cvHideLiveCategory).performClick();
        idle();
        RecyclerView list = settings.findViewById(R.id.rvHideCategory);
        assertEquals("News", ((TextView) row(list, 1).findViewById(R.id.txtCategory)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // An expired playlist: the cards do not open.
        Constant.isExpired = true;
        settings = open(SettingsActivity.class);
        settings.findViewById(R.id.cvHideVodCategory).performClick();
        idle();
        assertNull(settings.findViewById(R.id.rvHideCategory));
        // No server: the categories and the themes end in a toast.
        Constant.isExpired = false;
        SharedPrefs.save(app, "playerListType", "xc");
        // Both the url pref and the base property point at port 1, so the category and theme
        // requests fail to connect.
        SharedPrefs.save(app, "url", "http://127.0.0.1:1/player_api.php?username=demo&password=demo123");
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            settings = open(SettingsActivity.class);
            waitFor(() -> "No response from server".equals(ShadowToast.getTextOfLatestToast()));
            settings.findViewById(R.id.lyTheme).performClick();
            waitFor(() -> "Something when wrong, please retrya again!".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(settings.findViewById(R.id.rv_list));
        } finally {
            // Restored in finally, so a failing assertion does not leave later tests pointed at
            // port 1.
            System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void languageRowStoresTheChoiceAndTheHomeOpensInIt() throws Exception {
        // new String gives an object equal to "en" but not identical to the literal, so the screen
        // must compare codes by value.
        LocaleHelper.setLocale(app, new String("en")); // a stored code, as read back from the prefs file
        SettingsActivity settings = open(SettingsActivity.class);
        categoriesLoaded();
        settings.findViewById(R.id.lyLanguage).performClick();
        idle();
        TextView english = settings.findViewById(R.id.txtEnglish);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which marks the current
        // language.
        assertNotNull(english.getCompoundDrawables()[2]);
        english.performClick(); // the current language: the dialog just closes
        idle();
        assertNull(settings.findViewById(R.id.txtEnglish));
        // Picking the current language starts no activity.
        assertNull(next());
        settings.findViewById(R.id.lyLanguage).performClick();
        idle();
        settings.findViewById(R.id.txtFrench).performClick();
        assertEquals("fr", LocaleHelper.getLanguage(app));
        // Choosing French stores "fr" and starts MainActivity, which applies it when built, so its
        // labels come out in French.
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("TV en direct", text(main, R.id.tvLive));
        // Clearing Constant makes the next Settings screen fetch its categories again;
        // categoriesLoaded waits for them.
        Constant.clearConstantData();
        assertEquals("Masquer les catégories TV en direct", text(open(SettingsActivity.class), R.id.tvHideLive));
        categoriesLoaded();
    }

    @Test
    public void themeRowFetchesTheThemesAndTheChoiceIsStoredAndMarked() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.lyTheme).performClick();
        // The theme list arrives from the server, and the dialog appears only then.
        waitFor(() -> settings.findViewById(R.id.rv_list) != null);
        RecyclerView list = settings.findViewById(R.id.rv_list);
        // Row 1 is not the current theme at first. Clicking it stores its image URL, loads that
        // into the background, closes the dialog and sets RESULT_FIRST_USER.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvSelected).getVisibility());
        row(list, 1).performClick(); // Red
        idle();
        assertEquals(server.baseUrl() + "images/theme_red.png", SharedPrefs.getString(app, "CURRENT_THEME"));
        assertEquals(server.baseUrl() + "images/theme_red.png", glideUrl(settings.findViewById(R.id.imgBg)));
        assertNull(settings.findViewById(R.id.rv_list));
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(settings).getResultCode());
        settings.findViewById(R.id.lyTheme).performClick();
        waitFor(() -> settings.findViewById(R.id.rv_list) != null);
        // Reopened, the dialog marks row 1 as the stored theme.
        assertEquals(View.VISIBLE, row(settings.findViewById(R.id.rv_list), 1).findViewById(R.id.tvSelected).getVisibility());
        settings.findViewById(R.id.btnClose).performClick();
        idle();
        assertNull(settings.findViewById(R.id.rv_list));
    }

    @Test
    public void themeRequestFailuresGiveTheMenuBackItsFocus() throws Exception {
        SettingsActivity settings = open(SettingsActivity.class);
        categoriesLoaded();
        View theme = settings.findViewById(R.id.lyTheme);
        try {
            // Port 1 refuses the connection, and the "none/" path gets a 404 from the server.
            for (String themes : new String[]{"http://127.0.0.1:1/", server.baseUrl() + "none/"}) { // no server, then 404
                System.setProperty(APIClient.BASE_URL_PROPERTY, themes);
                theme.performClick();
                // The row loses focus while the request is pending, and must regain it after the
                // failure with no dialog left.
                assertFalse(theme.isFocusable());
                waitFor(() -> theme.isFocusable() && dialog(settings).equals("none"));
            }
        } finally {
            System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
        }
    }

    @Test
    public void themesAnsweredAfterTheScreenIsLeft() throws Exception {
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        categoriesLoaded();
        // Emptied, so the wait below passes only once the theme reply is stored, which happens
        // after the activity stopped with its state saved.
        Constant.listTheme = new ArrayList<>();
        c.get().findViewById(R.id.lyTheme).performClick();
        c.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> !Constant.listTheme.isEmpty());
    }

    @Test
    public void userAccountShowsTheDeviceAndTheRefusalCopiesAndOpensThePortal() throws Exception {
        // mdPlaylistInfo is filled from the server's player_api reply for the stored url, as the
        // playlist screen would have done.
        Constant.mdPlaylistInfo = new Gson().fromJson(new InputStreamReader(new URL(SharedPrefs.getString(app, "url")).openStream()), MDPlaylistInfo.class);
        UserAccount account = open(UserAccount.class);
        waitFor(() -> text(account, R.id.txtDeviceKey).length() > 0);
        // The expected device key is read from the config response the splash stored.
        String key = new Gson().fromJson(SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_RESPONSE), CustomBaseUrlResponse.class).getData().getDeviceId();
        assertEquals(key, text(account, R.id.txtDeviceKey));
        assertEquals(DEVICE, text(account, R.id.txtMacAddress));
        // The server's config leaves this device inactive; the playlist expiry comes from the
        // server's account data.
        assertEquals("App Status: In-Active", text(account, R.id.txtAppStatus));
        assertEquals("Expire Date: This device is not activated", text(account, R.id.txtExpireDate));
        assertEquals("Playlist Expiry : 2099/12/31", text(account, R.id.txtPlaylistExpiry));
        // The expiry dialog, then the remaining-days one over it; OK opens the support chat.
        assertEquals("Your Account will expire in 0 days.", text(account, R.id.tv_msg));
        // OK on the remaining-days dialog starts an intent whose data is the support chat link.
        account.findViewById(R.id.btnOk).performClick();
        assertEquals("https://wa.me/+00 1234567890", next().getDataString());
        // Each copy button puts its value on the clipboard, which clip() reads back.
        account.findViewById(R.id.imgCopyMac).performClick();
        assertEquals(DEVICE, clip());
        account.findViewById(R.id.imgCopyKey).performClick();
        assertEquals(key, clip());
        // Opening the playlist starts ACTION_VIEW for the server's portal URL.
        account.findViewById(R.id.cvOpenPlayList).performClick();
        Intent portal = next();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals(server.baseUrl() + "portal", portal.getDataString());
    }

    @Test
    public void logoutClearsTheLoginThroughSettingsAndTheHomeRestartsAtTheSplash() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.btnSettings).performClick();
        // Settings is started for a result, so its intent is taken from the activity's shadow to
        // build the screen.
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        // The live categories are loaded first, so their being empty later shows that logout
        // cleared them.
        waitFor(() -> Constant.liveCategoryArrayList.size() == 2);
        settings.findViewById(R.id.lyUserAccount).performClick();
        Intent toAccount = shadowOf(settings).getNextStartedActivityForResult().intent;
        UserAccount account = Robolectric.buildActivity(UserAccount.class, toAccount).setup().get();
        account.findViewById(R.id.btnLogout).performClick();
        // A successful logout finishes with RESULT_OK and clears the user id, the url and the
        // categories, and sets playListId to -1.
        waitFor(account::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("", SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_USER_ID));
        assertEquals("", SharedPrefs.getString(app, "url"));
        assertEquals(-1, SharedPrefs.getInt(app, "playListId"));
        assertTrue(Constant.liveCategoryArrayList.isEmpty());
        // Settings finishes when UserAccount returns RESULT_OK; the intents it started are drained
        // before Main receives Settings' result.
        shadowOf(settings).receiveResult(toAccount, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        while (next() != null) ;
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).getResultCode(), null);
        // Given Settings' result, the home restarts at the splash, and the stored config response
        // is empty.
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("", SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_RESPONSE));
    }

    @Test
    public void logoutWithWrongCredentialsShowsTheMessageAndKeepsTheData() throws Exception {
        // A wrong stored password makes the logout request fail with a toast; the screen stays
        // open and the user id stays "demo".
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl_PASSOWRD, "wrong");
        UserAccount account = open(UserAccount.class);
        account.findViewById(R.id.btnLogout).performClick();
        waitFor(() -> "Invalid user id or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());
        assertEquals("demo", SharedPrefs.getString(app, Constant.STR_DynamicBaseUrl_USER_ID));
    }

    /** Waits for the three category lists a Settings screen fetches, so none lands in a later test. */
    static void categoriesLoaded() {
        // The server serves two categories of each kind.
        waitFor(() -> Constant.liveCategoryArrayList.size() == 2 && Constant.filmCategoryArrayList.size() == 2
                && Constant.seriesCategoryArrayList.size() == 2);
    }

    static <T extends Activity> T open(Class<T> type) {
        // An empty Intent stands for a launch with no extras.
        return open(type, new Intent());
    }

    String clip() {
        // Reads the first item of the primary clip; this assumes something was copied.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }
}
