package com.teltavo.speedometer.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.teltavo.speedometer.dao.TripDao;
import com.teltavo.speedometer.model.Trip;

/**
 * The app's database: the older history rows and the program's trips. The screens read and save
 * small rows on the main thread, as they are written.
 */
@Database(entities = {HistoryTable.class, Trip.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DBManager extends RoomDatabase {

    private static DBManager instance;

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DBManager.class, "speedometer.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract HistoryDao historyDao();

    public abstract TripDao tripDao();
}
