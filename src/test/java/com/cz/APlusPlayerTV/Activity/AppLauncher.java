/*
 * Starts the app in Robolectric from the splash through to the home screen against the stub
 * server, then prints what the home shows instead of asserting anything. It reuses
 * HomeTest.startApp for the start, and the inherited glideUrl and dialog helpers to read which URL
 * each image was asked to load and which dialog is open.
 */
package com.cz.APlusPlayerTV.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command of the README (mvn -q test -Dtest=AppLauncher; its name keeps it out of the
 * default test run): the stub server, then the app from SplashActivity to the home screen, whose
 * content it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends StubScreens {

    @Test
    public void run() {
        System.out.println("Stub server: " + server.baseUrl() + " (aplus.api.base_url)");
        MainActivity home = HomeTest.startApp();
        ActivityMainBinding b = home.binding;
        StringBuilder out = new StringBuilder("Home screen (" + home.getClass().getSimpleName() + "):\n  buttons:");
        for (TextView label : new TextView[]{b.tvLive, b.tvFilms, b.tvSeries, b.tvPlayList, b.tvSetting}) {
            out.append(" [").append(label.getText()).append("]");
        }
        // Prints the ARGB int as eight hex digits with alpha first, so an opaque #FFD54F prints as
        // #FFFFD54F.
        out.append(String.format("\n  label colour: #%08X", b.tvLive.getCurrentTextColor()));
        // names and images are parallel arrays: entry i of one labels entry i of the other, so
        // both must change together.
        String[] names = {"background", "logo", "live", "films", "series", "playlist", "settings"};
        ImageView[] images = {b.imgBg, b.imgLogo, b.imgLive, b.imgFlim, b.imgSeries, b.imgPlaylist, b.imgSettings};
        for (int i = 0; i < names.length; i++) {
            out.append("\n  ").append(names[i]).append(" image: ").append(glideUrl(images[i]));
        }
        // Newlines in the dialog text are flattened so the title|body form stays on one console
        // line.
        System.out.println(out.append("\n  dialog: ").append(dialog(home).replace("\n", " ")));
    }
}
