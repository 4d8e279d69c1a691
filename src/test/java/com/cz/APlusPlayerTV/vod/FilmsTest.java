/*
 * Robolectric tests that drive the film screens, and for the loader checks the series screens too,
 * against the StubServer reachable as server. Each test seeds the app's preferences through prefs,
 * opens activities with open, and awaits anything that depends on a reply with waitFor. A screen
 * started by a click is picked up through next() and then opened, so a click must always come
 * before the open that follows it. The tests cover category filtering and search, detail fields,
 * favourites stored in Room, Volley teardown, a non-numeric rating, films taken from parsed M3U
 * items, and the loading dialog under back presses and late replies.
 */
package com.cz.APlusPlayerTV.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.FilmDetailActivity;
import com.cz.APlusPlayerTV.Activity.FilmsActivity;
import com.cz.APlusPlayerTV.Activity.SeriesActivity;
import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;
import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Movies;
import com.cz.APlusPlayerTV.Model.M3U.M3UItem;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.MainDao;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.SharedPrefs;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Under the PAUSED looper mode, posted main-thread work queues up until the looper is advanced, so
 * results that arrive with replies are awaited with waitFor rather than asserted at once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FilmsTest extends StubScreens {

    @Test
    public void filmsLoadByCategoryAllAndSearchWithoutHiddenCategories() throws Exception {
        // The category name saved under "filmsList" hides that category; with it saved, the test
        // expects one category row while the All grid still counts three films.
        new TinyDB(prefs("xc", 1)).putListString("filmsList", new ArrayList<>(List.of("action")));
        FilmsActivity films = open(FilmsActivity.class, new Intent());
        RecyclerView categories = films.findViewById(R.id.rvFilmsCategory), grid = films.findViewById(R.id.rvFilms);
        // The grid and the category list both fill from replies, so the film count is awaited
        // before the category count is checked.
        waitFor(() -> count(grid) == 3);
        assertEquals(1, count(categories));
        // Picking the one shown category is expected to narrow the grid to two films; txtAll then
        // brings back all three.
        row(categories, 0).performClick(); // Drama
        waitFor(() -> count(grid) == 2);
        films.findViewById(R.id.txtAll).performClick();
        waitFor(() -> count(grid) == 3);
        ((EditText) films.findViewById(R.id.edtSearch)).setText("QUIET");
        // One match for the uppercase "QUIET" means the search is expected to match regardless of
        // case.
        waitFor(() -> count(grid) == 1);
    }

    @Test
    public void filmDetailShowsInfoAndFavouriteToggles() throws Exception {
        // The DAO lets the test read back directly what the detail screen's favourite button
        // wrote.
        MainDao dao = RoomDB.getInstance(prefs("xc", 1)).mainDao();
        FilmsActivity films = open(FilmsActivity.class, new Intent());
        RecyclerView grid = films.findViewById(R.id.rvFilms);
        waitFor(() -> count(grid) == 3);
        // The grid click starts the detail screen, and next() hands that intent to open, so the
        // detail gets exactly the extras the grid row put in.
        row(grid, 0).performClick();
        FilmDetailActivity detail = open(FilmDetailActivity.class, next());
        // The cast field is empty until the info reply has been applied, so it serves as the sign
        // that the detail has loaded.
        waitFor(() -> !text(detail, R.id.txtCast).isEmpty());
        String shown = "";
        // The eight fields are joined in this fixed order with "|" after each, so one assertion
        // checks them all and an empty field shows up as two bars in a row.
        for (int id : new int[]{R.id.txtName, R.id.txtCast, R.id.txtDirector, R.id.txtDuration, R.id.txtReleaseDate, R.id.txtPlot, R.id.txtRating, R.id.txtAge}) {
            shown += text(detail, id) + "|";
        }
        assertEquals("Fast Road|Ann Lee, Bo Park|Cy Moss|01:40:00|2020-05-01|A courier races across the city.|7.5|PG-13|", shown);

        // The first tap stores the film, stream_id 201, in favourite list 1.
        detail.findViewById(R.id.txtFavourite).performClick();
        assertEquals(201, dao.getList(1).get(0).stream_id);
        // The films screen's favourite tab must now list only that film; the count is read without
        // waitFor, so this view is expected to fill straight from the database.
        films.findViewById(R.id.lyFavourite).performClick();
        assertEquals(1, count(grid));
        // A second tap on the same button removes the favourite again, leaving list 1 empty.
        detail.findViewById(R.id.txtFavourite).performClick();
        assertTrue(dao.getList(1).isEmpty());
    }

    @Test
    public void filmDetailStopsItsRequestQueue() throws Exception {
        prefs("xc", 1);
        // The thread count before the screen opens is the baseline; after destroy it has to fall
        // back to this number, which it only does if the activity stopped its request queue.
        long before = volleyThreads();
        MDMovies film = new MDMovies();
        film.stream_id = 201;
        // An ActivityController is used instead of open so the test can drive pause, stop and
        // destroy itself.
        ActivityController<FilmDetailActivity> detail = Robolectric.buildActivity(FilmDetailActivity.class, new Intent().putExtra("data", film)).setup();
        waitFor(() -> !text(detail.get(), R.id.txtCast).isEmpty());
        detail.pause().stop().destroy();
        waitFor(() -> volleyThreads() == before);
    }

    @Test
    public void filmDetailShowsATextRatingAsItComes() throws Exception {
        // The stub data is copied to a temporary folder so the rating can be edited without
        // touching the files that the shared server reads.
        Path data = Files.createTempDirectory("stub");
        for (File f : new File("stubs/data").listFiles()) {
            if (f.isFile()) Files.copy(f.toPath(), data.resolve(f.getName()));
        }
        // Every "7.5" string in the copied catalogue becomes "N/A", giving the film a rating that
        // is not a number.
        Files.writeString(data.resolve("catalogue.json"), Files.readString(data.resolve("catalogue.json")).replace("\"7.5\"", "\"N/A\""));
        // Port 0 gives the second server a free port; the finally block stops it even when an
        // assertion fails.
        StubServer other = StubServer.start(0, data.toFile());
        try {
            // Pointing the saved "url" at the second server with the demo account makes the detail
            // screen load from the edited catalogue.
            SharedPrefs.save(prefs("xc", 1), "url", other.baseUrl() + "player_api.php?username=demo&password=demo123");
            MDMovies film = new MDMovies();
            film.stream_id = 201;
            FilmDetailActivity detail = open(FilmDetailActivity.class, new Intent().putExtra("data", film));
            // The age rating fills from the same reply as the rating, so once it reads "PG-13" the
            // rating text must already show "N/A" exactly as sent.
            waitFor(() -> text(detail, R.id.txtAge).equals("PG-13"));
            assertEquals("N/A", text(detail, R.id.txtRating));
        } finally {
            other.stop();
        }
    }

    @Test
    public void generalPlaylistFilmsComeFromTheParsedListsAndPlayTheirUrl() throws Exception {
        // With a "general" playlist the films come from Constant.movies_listCatChannel, which the
        // loop fills, rather than from a request.
        new TinyDB(prefs("general", 1)).putListString("filmsList", new ArrayList<>(List.of("Action")));
        for (M3UItem item : m3u()) {
            if (item.getStreamType().equals("movie")) {
                // Each movie item becomes its own category with one film, and its id is 10 plus
                // the list size, so the first film gets 10, the next 11, and so on.
                MDMovies movie = new MDMovies(item.getItemName(), "movie", item.getItemIcon(), item.getItemUrl(), 10 + Constant.movies_listCatChannel.size());
                Constant.movies_listCatChannel.add(new CombineModel_Movies(new MDFilmCategory(item.getCategory(), "movie"), new ArrayList<>(List.of(movie))));
            }
        }
        FilmsActivity films = open(FilmsActivity.class, new Intent());
        RecyclerView grid = films.findViewById(R.id.rvFilms);
        // The lists are already in memory, so a single film is expected at once with "Action"
        // hidden, and no waitFor is used.
        assertEquals(1, count(grid));
        row(films.findViewById(R.id.rvFilmsCategory), 0).performClick(); // Drama
        row(grid, 0).performClick();
        FilmDetailActivity detail = open(FilmDetailActivity.class, next());
        // The playlist-type row is expected to be hidden for a general playlist.
        assertEquals(View.GONE, detail.findViewById(R.id.layPlayListType).getVisibility());
        detail.findViewById(R.id.txtPlay).performClick();
        VideoPlayActivity player = open(VideoPlayActivity.class, next());
        // The player must receive the item's own URL from the parsed M3U, here the server's movie
        // 203 playlist.
        assertEquals(server.baseUrl() + "movie/demo/demo123/203.m3u8",
                ((PlayerView) player.findViewById(R.id.playerView)).getPlayer().getCurrentMediaItem().uri);
    }

    @Test
    public void backClosesTheLoaderFirstThenTheScreen() throws Exception {
        // The socket accepts connections into its backlog but never answers, so every screen's
        // first load hangs and its loading dialog stays up.
        try (ServerSocket silent = new ServerSocket(0)) {
            Application app = prefs("xc", 1);
            SharedPrefs.save(app, "url", "http://127.0.0.1:" + silent.getLocalPort() + "/player_api.php?username=demo&password=demo123");
            MDSeries series = new MDSeries();
            series.name = "Show";
            Intent film = new Intent().putExtra("data", new MDMovies()), show = new Intent().putExtra("data", series);
            // Four screens are opened one after another, each with its own hanging load.
            for (AppCompatActivity screen : new AppCompatActivity[]{open(FilmsActivity.class, new Intent()), open(FilmDetailActivity.class, film),
                    open(SeriesActivity.class, new Intent()), open(SeriesDetailsActivity.class, show)}) {
                assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("showLoadingDialog"));
                // The first back press must only dismiss the dialog; executePendingTransactions
                // applies the removal before the fragment is looked up again.
                screen.onBackPressed();
                screen.getSupportFragmentManager().executePendingTransactions();
                assertNull(screen.getSupportFragmentManager().findFragmentByTag("showLoadingDialog"));
                assertFalse(screen.isFinishing());
                // With the dialog gone, the second back press finishes the screen.
                screen.onBackPressed();
                assertTrue(screen.isFinishing());
            }
        }
        // The closed socket fails the four loads; their replies land here, not in the next test.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
    }

    @Test
    public void aReplyAfterTheStateIsSavedStillClosesTheLoader() throws Exception {
        // Until the thread below starts, this socket leaves every request pending, so all four
        // screens stop with their dialogs still showing.
        try (ServerSocket late = new ServerSocket(0)) {
            SharedPrefs.save(prefs("xc", 1), "url", "http://127.0.0.1:" + late.getLocalPort() + "/player_api.php?username=demo&password=demo123");
            MDSeries series = new MDSeries();
            series.name = "Show";
            List<ActivityController<? extends AppCompatActivity>> screens = List.of(Robolectric.buildActivity(FilmsActivity.class, new Intent()).setup(),
                    Robolectric.buildActivity(FilmDetailActivity.class, new Intent().putExtra("data", new MDMovies())).setup(),
                    Robolectric.buildActivity(SeriesActivity.class, new Intent()).setup(),
                    Robolectric.buildActivity(SeriesDetailsActivity.class, new Intent().putExtra("data", series)).setup());
            for (ActivityController<? extends AppCompatActivity> screen : screens) {
                // After saveInstanceState the fragment manager refuses a plain commit, so the test
                // expects the screens to close the dialog in a way that still works in this state.
                screen.pause().saveInstanceState(new Bundle()).stop();
            }
            // Only now does the server answer, by closing each connection.
            new Thread(() -> {
                // Closing the server socket at the end of the try block makes accept throw, which
                // ends this loop; the exception is ignored on purpose.
                try {
                    while (true) late.accept().close();
                } catch (IOException closed) {
                }
            }).start();
            for (ActivityController<? extends AppCompatActivity> screen : screens) {
                // Each screen is awaited separately until its dialog is gone.
                waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("showLoadingDialog") == null);
            }
        }
    }
}
