package com.cz.APlusPlayerTV.RoomDatabse;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDSeries;

import java.util.List;

/**
 * Favourite films, series and channels, listed per playlist; removal is by stream or series id.
 */
@Dao
public interface MainDao {

    @Query("SELECT * FROM movies WHERE playListId = :playListId")
    List<MDMovies> getList(int playListId);

    /**
     * Inserting the same film twice gives two rows; callers must check before adding.
     */
    @Insert
    void insert(MDMovies movies);

    /**
     * Removes the film from every playlist's favourites, not just the current one.
     */
    @Query("DELETE FROM movies WHERE stream_id = :streamId")
    void delete(int streamId);

    @Query("SELECT * FROM series WHERE playListId = :playListId")
    List<MDSeries> getSeries(int playListId);

    @Insert
    void insertSeries(MDSeries series);

    /**
     * Removes the series from every playlist's favourites, not just the current one.
     */
    @Query("DELETE FROM series WHERE series_id = :seriesId")
    void deleteSeries(int seriesId);

    @Query("SELECT * FROM live WHERE playListId = :playListId")
    List<MDLIveTv> getLive(int playListId);

    @Insert
    void insertLive(MDLIveTv live);

    /**
     * Removes the channel from every playlist's favourites, not just the current one.
     */
    @Query("DELETE FROM live WHERE stream_id = :streamId")
    void deleteLive(int streamId);
}
