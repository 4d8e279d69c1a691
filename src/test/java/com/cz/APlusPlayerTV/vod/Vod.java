package com.cz.APlusPlayerTV.vod;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Model.M3U.M3UItem;
import com.cz.APlusPlayerTV.Model.M3U.M3UParser;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared by the films, series and player tests: the stub server, the playlist prefs, waiting. */
final class Vod {
    static StubServer server;

    static void start() throws IOException {
        server = StubServer.start(0, new File("stubs/data"));
    }

    /** The prefs the playlist screen leaves for the stub's "demo" account, type "xc" or "general". */
    static Application prefs(String type) {
        Application app = RuntimeEnvironment.getApplication();
        String base = server.baseUrl();
        Constant.clearConstantData();
        SharedPrefs.save(app, Constant.STR_DynamicBaseUrl, base);
        SharedPrefs.save(app, "url", base + "player_api.php?username=demo&password=demo123");
        SharedPrefs.save(app, "base", base);
        SharedPrefs.save(app, "username", "demo");
        SharedPrefs.save(app, "password", "demo123");
        SharedPrefs.save(app, "playerListType", type);
        SharedPrefs.save(app, "playListId", 1);
        SharedPrefs.save(app, "playListPosition", 0);
        return app;
    }

    /** The items of the stub's general playlist, as the app parses them. */
    static List<M3UItem> m3u() throws Exception {
        return new M3UParser().parseFile(new URL(server.baseUrl() + "general.m3u").openStream()).getPlaylistItems();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (network replies arrive there), up to 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The activity started last, from an activity or the application context. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
