/*
 * Base for the Robolectric screen tests, which run against an in-process StubServer. The server
 * starts once per test class on a free port, and its base URL is passed to the app through
 * APIClient.BASE_URL_PROPERTY, which is cleared again after the class. Before each test, the
 * static Constant state is reset and the device id is set. A test then calls prefs() to write the
 * login keys a screen reads, opens the screen, and uses waitFor to drive the paused main looper
 * until network replies land. The remaining helpers lay out list rows and read started intents,
 * dialogs, Volley threads and Glide targets.
 */
package com.cz.APlusPlayerTV;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.Model.M3U.M3UItem;
import com.cz.APlusPlayerTV.Model.M3U.M3UParser;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests of the screens: the stub server in-process, a fresh process with the device
 * id "test-tv", the prefs the playlist screen leaves, a wait on the main looper and what the screens show.
 */
public abstract class StubScreens {
    /**
     * Set in startServer and stopped in stopServer, so every test of a subclass talks to the same
     * instance.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the server is given the stubs/data directory.
        server = StubServer.start(0, new File("stubs/data"));
        System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so a later class does not inherit this
        // server's URL.
        System.clearProperty(APIClient.BASE_URL_PROPERTY);
        server.stop();
    }

    @Before
    public void freshProcess() {
        // Constant's static fields outlive any activity, so they are reset before each test, as a
        // new process would have them.
        Constant.clearConstantData();
        Constant.isAccountExpired = false;
        // The device id the app reads; subclasses may overwrite it in their own @Before, which
        // JUnit runs after this one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-tv");
    }

    /** The prefs the playlist screen leaves for the stub's "demo" account, type "xc" or "general". */
    protected static Application prefs(String type, int playListId) {
        // Every URL points at the server; baseUrl ends with a slash, as base + "player_api.php"
        // shows.
        Application app = RuntimeEnvironment.getApplication();
        String base = server.baseUrl();
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, base);
        SharedPrefs.save(app, "url", base + "player_api.php?username=demo&password=demo123");
        SharedPrefs.save(app, "base", base);
        SharedPrefs.save(app, "username", "demo");
        SharedPrefs.save(app, "password", "demo123");
        SharedPrefs.save(app, "playerListType", type);
        // Favourites are stored under this id (LiveTvTest reads them back with getLive(7)).
        SharedPrefs.save(app, "playListId", playListId);
        SharedPrefs.save(app, "playListPosition", 0);
        return app;
    }

    /** The items of the stub's general playlist, as the app parses them. */
    protected static List<M3UItem> m3u() throws Exception {
        // The playlist is downloaded from the server and parsed with the app's own M3UParser, so
        // expected values match what the screens show.
        return new M3UParser().parseFile(new URL(server.baseUrl() + "general.m3u").openStream()).getPlaylistItems();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and making it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        // Runs every task queued on the main looper so far; in paused looper mode, nothing posted
        // runs until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (network replies arrive there), up to 10 s, then once more. */
    protected static void waitFor(BooleanSupplier done) {
        // 200 rounds of a 50 ms park give about 10 s. Each round runs the looper first, then
        // sleeps so replies from background threads can be posted.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(50_000_000);
        }
        // One last run picks up work posted during the final sleep; then the condition must hold,
        // or the test fails.
        idle();
        assertTrue(done.getAsBoolean());
    }

    protected static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // Rows are bound only after a measure and layout pass; at 1920 x 4000 the first rows get
        // view holders, while a position outside that area gives null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity started last, from an activity or the application context. */
    protected static Intent next() {
        // Each call removes one recorded intent and returns null once none remain, which the while
        // (next() != null) loops rely on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** "title|message" of the dialog in frameContainer, its class name when it has none, or "none". */
    protected static String dialog(AppCompatActivity activity) {
        // Dialogs are fragments placed in frameContainer; a fragment without a view yet counts as
        // "none".
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        View v = f == null ? null : f.getView();
        if (v == null) {
            return "none";
        }
        TextView title = v.findViewById(R.id.tv_title), msg = v.findViewById(R.id.tv_msg);
        // Message dialogs carry tv_title and tv_msg; any other fragment, such as a search dialog,
        // is reported by its simple class name.
        return title == null ? f.getClass().getSimpleName() : title.getText() + "|" + msg.getText();
    }

    /** Volley dispatcher threads alive: a request queue that is never stopped keeps its own. */
    protected static long volleyThreads() {
        // Counts across the whole JVM, including queues from earlier tests, so callers compare
        // against a count taken beforehand.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher && t.isAlive()).count();
    }

    /** The URL Glide was asked to load into the view. */
    protected static String glideUrl(View view) {
        String request = String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        return request.substring(request.indexOf("[model=") + 7, request.indexOf(", transcodeClass="));
    }
}
