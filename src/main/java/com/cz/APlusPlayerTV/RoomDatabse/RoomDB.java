/*
 * Opens one process-wide favourites database holding the film, series and live tables.
 */
package com.cz.APlusPlayerTV.RoomDatabse;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cz.APlusPlayerTV.Model.MDLIveTv;
import com.cz.APlusPlayerTV.Model.MDMovies;
import com.cz.APlusPlayerTV.Model.MDSeries;

/**
 * The favourites database. The screens query it on the UI thread.
 */
@Database(entities = {MDMovies.class, MDSeries.class, MDLIveTv.class}, version = 1, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {

    // Built lazily on first use and reused for the life of the process.
    private static RoomDB database;

    // Synchronized so two first calls cannot build two databases. The application context keeps
    // the database from holding an activity.
    public static synchronized RoomDB getInstance(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, "favourites")
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    public abstract MainDao mainDao();
}
