/*
 * Robolectric check that movie, series and live favourites are each stored under a playlist id,
 * listed only for that playlist, and removed by their stream or series id.
 */
package com.cz.APlusPlayerTV.RoomDatabse;

import static org.junit.Assert.assertEquals;

import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomDBTest {

    @Test
    public void favouritesAreListedPerPlaylist() {
        // The DAO comes from RoomDB's shared instance on the Robolectric application context; the
        // test inserts into it without clearing it first.
        MainDao dao = RoomDB.getInstance(RuntimeEnvironment.getApplication()).mainDao();
        MDMovies movie = new MDMovies("Film", "movie", "", "http://h/movie/u/p/201.mp4", 201);
        movie.setPlayListId(1);
        dao.insert(movie);
        MDSeries series = new MDSeries("Show", "series", "", "", 301, "1", 1, "[]");
        series.setPlayListId(1);
        dao.insertSeries(series);
        MDLIveTv live = new MDLIveTv("News", "live", "", "", 101);
        live.setPlayListId(1);
        dao.insertLive(live);

        assertEquals(201, dao.getList(1).get(0).stream_id);
        assertEquals(301, dao.getSeries(1).get(0).series_id);
        assertEquals(101, dao.getLive(1).get(0).stream_id);
        // Playlist 2 was never written, so the three per-playlist queries together give 0 rows.
        assertEquals(0, dao.getList(2).size() + dao.getSeries(2).size() + dao.getLive(2).size());

        // Deletes take only the id, not the playlist; after all three, playlist 1 sums to 0 rows
        // across the lists.
        dao.delete(201);
        dao.deleteSeries(301);
        dao.deleteLive(101);
        assertEquals(0, dao.getList(1).size() + dao.getSeries(1).size() + dao.getLive(1).size());
    }
}
