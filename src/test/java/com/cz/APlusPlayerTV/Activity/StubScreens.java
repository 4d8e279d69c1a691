package com.cz.APlusPlayerTV.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cz.APlusPlayerTV.API.APIClient;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.Utlis.Constant;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared by the tests of the start, home and playlist screens: the stub server in-process, the
 * device id, a wait on the main looper and what the screens show.
 */
public abstract class StubScreens {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, new File("stubs/data"));
        System.setProperty(APIClient.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshProcess() {
        Constant.clearConstantData();
        Constant.isAccountExpired = false;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-tv");
    }

    /** Lets the main looper run until done holds, for up to 10 s. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** "title|message" of the dialog in frameContainer, its class name when it has none, or "none". */
    static String dialog(AppCompatActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        View v = f == null ? null : f.getView();
        if (v == null) {
            return "none";
        }
        TextView title = v.findViewById(R.id.tv_title), msg = v.findViewById(R.id.tv_msg);
        return title == null ? f.getClass().getSimpleName() : title.getText() + "|" + msg.getText();
    }

    /** The URL Glide was asked to load into the view. */
    static String glideUrl(View view) {
        String request = String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        return request.substring(request.indexOf("[model=") + 7, request.indexOf(", transcodeClass="));
    }
}
