/*
 * Robolectric tests of the series screens, both against the StubServer and, for general playlists,
 * against entries that the tests add to Constant.series_listCatChannel. The static helpers chain
 * the common steps: seriesScreen opens the grid and waits for its series, firstDetail clicks the
 * first series and waits for the season spinner, season selects a season and hands back the
 * episode list, and played opens the started player and reads its URI. The tests cover hidden
 * categories and search, season and episode listing, rating stars, favourites in Room, Volley
 * teardown and episode playback.
 */
package com.cz.APlusPlayerTV.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.APlusPlayerTV.Activity.SeriesActivity;
import com.cz.APlusPlayerTV.Activity.SeriesDetailsActivity;
import com.cz.APlusPlayerTV.Activity.VideoPlayActivity;
import com.cz.APlusPlayerTV.Model.M3U.CombineModel_Series;
import com.cz.APlusPlayerTV.Model.M3U.M3UItem;
import com.cz.APlusPlayerTV.Model.MDFilmCategory;
import com.cz.APlusPlayerTV.Model.MDSeries;
import com.cz.APlusPlayerTV.R;
import com.cz.APlusPlayerTV.RoomDatabse.MainDao;
import com.cz.APlusPlayerTV.RoomDatabse.RoomDB;
import com.cz.APlusPlayerTV.StubScreens;
import com.cz.APlusPlayerTV.Utlis.Constant;
import com.cz.APlusPlayerTV.Utlis.TinyDB;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SeriesTest extends StubScreens {

    /** Opens the series screen and waits for its grid of n series. */
    static SeriesActivity seriesScreen(int n) throws Exception {
        SeriesActivity series = open(SeriesActivity.class, new Intent());
        // The count has to equal n exactly, so a screen that shows more or fewer series never
        // satisfies the wait.
        waitFor(() -> count(series.findViewById(R.id.rvSeries)) == n);
        return series;
    }

    /** Opens the detail of the first series of the grid and waits for its seasons. */
    static SeriesDetailsActivity firstDetail(SeriesActivity series, int seasons) throws Exception {
        row(series.findViewById(R.id.rvSeries), 0).performClick();
        SeriesDetailsActivity detail = open(SeriesDetailsActivity.class, next());
        Spinner spinner = detail.findViewById(R.id.spSessions);
        // The spinner has no adapter until the seasons reply arrives, so the null check comes
        // first to keep the poll from throwing.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == seasons);
        return detail;
    }

    /** Chooses a season and returns its episode list. */
    static RecyclerView season(SeriesDetailsActivity detail, int position) {
        Spinner spinner = detail.findViewById(R.id.spSessions);
        // Calling the listener directly updates the episode list straight away; the position also
        // serves as the row id.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
        return detail.findViewById(R.id.rvEpisode);
    }

    static String title(RecyclerView episodes, int position) {
        // Both episode rows and series grid rows are read through txtName, so both layouts must
        // contain that view.
        return ((TextView) row(episodes, position).findViewById(R.id.txtName)).getText().toString();
    }

    static String played() {
        // The activity started last must be VideoPlayActivity; its player's current item gives the
        // URI that was played.
        VideoPlayActivity play = open(VideoPlayActivity.class, next());
        return ((PlayerView) play.findViewById(R.id.playerView)).getPlayer().getCurrentMediaItem().uri;
    }

    @Test
    public void seriesLoadByCategoryAllAndSearchWithoutHiddenCategories() throws Exception {
        // With "Crime" in "seriesHideList", one category row is expected; the grid expects two
        // series under All, one under the category and one for the search "case".
        new TinyDB(prefs("xc", 1)).putListString("seriesHideList", new ArrayList<>(List.of("Crime")));
        SeriesActivity series = seriesScreen(2);
        RecyclerView categories = series.findViewById(R.id.rvFilmsCategory), grid = series.findViewById(R.id.rvSeries);
        assertEquals(1, count(categories));
        row(categories, 0).performClick(); // Comedy
        waitFor(() -> count(grid) == 1);
        series.findViewById(R.id.txtAll).performClick();
        waitFor(() -> count(grid) == 2);
        ((EditText) series.findViewById(R.id.edtSearch)).setText("case");
        waitFor(() -> count(grid) == 1);
    }

    @Test
    public void seriesDetailShowsInfoSeasonsAndTheirEpisodes() throws Exception {
        prefs("xc", 1);
        SeriesDetailsActivity detail = firstDetail(seriesScreen(2), 2);
        // Plot and rating are joined with a space; a rating of "8" is expected to show without
        // decimals.
        assertEquals("Flatmates and their cat. 8", text(detail, R.id.txtPlot) + " " + text(detail, R.id.txtRating));
        Spinner spinner = detail.findViewById(R.id.spSessions);
        // The spinner's second entry is rendered through its adapter to check the "Season 2"
        // label.
        assertEquals("Season 2", ((TextView) spinner.getAdapter().getView(1, null, spinner)).getText().toString());
        // Selecting the second season is expected to list its single episode, titled "Show S02
        // E01".
        RecyclerView episodes = season(detail, 1);
        assertEquals(1, count(episodes));
        assertEquals("Show S02 E01", title(episodes, 0));
    }

    @Test
    public void seriesScreenStopsItsRequestQueue() throws Exception {
        prefs("xc", 1);
        long before = volleyThreads();
        ActivityController<SeriesActivity> series = Robolectric.buildActivity(SeriesActivity.class, new Intent()).setup();
        RecyclerView grid = series.get().findViewById(R.id.rvSeries);
        waitFor(() -> count(grid) == 2);
        // Switching to the second category starts another request, so the queue being torn down
        // has served two loads.
        row(series.get().findViewById(R.id.rvFilmsCategory), 1).performClick(); // Crime
        waitFor(() -> count(grid) == 1);
        series.pause().stop().destroy();
        waitFor(() -> volleyThreads() == before);
    }

    @Test
    public void seriesRatingFillsItsShareOfTenStars() throws Exception {
        prefs("xc", 1);
        // The series is built directly with id 301, so the detail loads without passing through
        // the grid.
        MDSeries show = new MDSeries("Show", "series", "", "", 301, null, 0, null);
        show.rating = "7.5";
        SeriesDetailsActivity detail = open(SeriesDetailsActivity.class, new Intent().putExtra("data", show));
        waitFor(() -> ((Spinner) detail.findViewById(R.id.spSessions)).getCount() == 2);
        RatingBar bar = detail.findViewById(R.id.ratingBar);
        // A rating of "7.5" is expected to fill 7.5 of ten stars, so the value goes onto the bar
        // unscaled.
        assertEquals("10 7.5", bar.getNumStars() + " " + bar.getRating());
    }

    @Test
    public void anEpisodePlaysItsStream() throws Exception {
        prefs("xc", 1);
        MDSeries show = new MDSeries("Show", "series", "", "", 301, null, 0, null);
        show.rating = "8";
        SeriesDetailsActivity detail = open(SeriesDetailsActivity.class, new Intent().putExtra("data", show));
        waitFor(() -> ((Spinner) detail.findViewById(R.id.spSessions)).getCount() == 2);
        // The second episode of the first season is expected to play stream 3012 with its mp4
        // extension.
        row(season(detail, 0), 1).performClick();
        assertEquals(server.baseUrl() + "series/demo/demo123/3012.mp4", played());
    }

    @Test
    public void favouriteSeriesToggleAndAreListed() throws Exception {
        MainDao dao = RoomDB.getInstance(prefs("xc", 1)).mainDao();
        SeriesActivity series = seriesScreen(2);
        SeriesDetailsActivity detail = firstDetail(series, 2);
        // The first tap stores series 301 in favourite list 1; the series screen's favourite tab
        // must then list only it, and a second tap empties the list.
        detail.findViewById(R.id.txtFavourite).performClick();
        assertEquals(301, dao.getSeries(1).get(0).series_id);
        series.findViewById(R.id.lyFavourite).performClick();
        assertEquals(1, count(series.findViewById(R.id.rvSeries)));
        detail.findViewById(R.id.txtFavourite).performClick();
        assertTrue(dao.getSeries(1).isEmpty());
    }

    /** The parsed lists of a general playlist: a "Comedy Show" and a "Crime Show" in their categories. */
    static void comedyAndCrime() {
        for (String category : new String[]{"Comedy", "Crime"}) {
            // Both shows get id 1, so only their names tell them apart in the assertions.
            MDSeries show = new MDSeries(category + " Show", "series", "", "", 1, null, 0, null);
            Constant.series_listCatChannel.add(new CombineModel_Series(new MDFilmCategory(category, "series"), new ArrayList<>(List.of(show))));
        }
    }

    @Test
    public void generalPlaylistCategoryPastAHiddenOneShowsItsOwnSeries() throws Exception {
        // Hiding "Comedy" leaves one category row and one series under All.
        new TinyDB(prefs("general", 1)).putListString("seriesHideList", new ArrayList<>(List.of("Comedy")));
        comedyAndCrime();
        SeriesActivity series = seriesScreen(1);
        // Row 0 now stands for Crime, so the click must be mapped to the shown categories rather
        // than to the first entry of the full list.
        row(series.findViewById(R.id.rvFilmsCategory), 0).performClick(); // Crime, the only one shown
        RecyclerView grid = series.findViewById(R.id.rvSeries);
        waitFor(() -> count(grid) == 1);
        assertEquals("Crime Show", title(grid, 0));
    }

    @Test
    public void generalPlaylistSearchLeavesTheCategoriesWhole() throws Exception {
        prefs("general", 1);
        comedyAndCrime();
        SeriesActivity series = seriesScreen(2);
        RecyclerView categories = series.findViewById(R.id.rvFilmsCategory), grid = series.findViewById(R.id.rvSeries);
        row(categories, 1).performClick(); // Crime
        ((EditText) series.findViewById(R.id.edtSearch)).setText("none");
        // The search narrows only the chosen category; "none" matches nothing there.
        waitFor(() -> count(grid) == 0);
        series.findViewById(R.id.txtAll).performClick();
        // All brings back both series, and choosing Crime again gives its one show, so the search
        // did not strip series from the categories.
        waitFor(() -> count(grid) == 2);
        row(categories, 1).performClick();
        waitFor(() -> count(grid) == 1);
    }

    @Test
    public void generalPlaylistSeriesListTheirEpisodesInOrder() throws Exception {
        prefs("general", 1);
        for (M3UItem item : m3u()) {
            if (item.getStreamType().equals("series")) {
                // Each parsed series item carries its season name, episode count and episode list
                // into the model, and each becomes its own category.
                MDSeries show = new MDSeries(item.getItemName(), "series", item.getItemIcon(), item.getItemUrl(), 1, item.getSeasonName(), item.getSeriesEpisodeCount(), item.getSeriesEpisodesList());
                Constant.series_listCatChannel.add(new CombineModel_Series(new MDFilmCategory(item.getCategory(), "series"), new ArrayList<>(List.of(show))));
            }
        }
        SeriesDetailsActivity detail = firstDetail(seriesScreen(1), 1);
        Spinner spinner = detail.findViewById(R.id.spSessions);
        assertEquals("Season 1", ((TextView) spinner.getAdapter().getView(0, null, spinner)).getText().toString());
        RecyclerView episodes = detail.findViewById(R.id.rvEpisode);
        // The episodes must keep the order of the parsed list, and the second one is expected to
        // play stream 3012.
        assertEquals("Episode 1 Episode 2", title(episodes, 0) + " " + title(episodes, 1));
        row(episodes, 1).performClick();
        assertEquals(server.baseUrl() + "series/demo/demo123/3012.mp4", played());
    }
}
