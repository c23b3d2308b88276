/*
 * Access to saved trips through the Room DAO. Reads return LiveData that Room refreshes after
 * writes, and writes are queued on the shared IO executor so the caller does not block.
 */
package com.teltavo.speedometer.repository;

import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

import com.teltavo.speedometer.dao.TripDao;
import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.model.Trip;

import java.util.List;

/**
 * The saved trips: the list to observe, and writes done off the main thread.
 */
public class TripRepository {

    private final TripDao tripDao;

    public TripRepository(Application application) {
        tripDao = DBManager.getInstance(application).tripDao();
    }

    public LiveData<List<Trip>> getTrips() {
        return tripDao.getAll();
    }

    public void insert(Trip trip) {
        // Returns before the row is written; observers of getTrips see the new row once Room
        // notifies them.
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> tripDao.insert(trip));
    }

    public void deleteAll() {
        ArchTaskExecutor.getIOThreadExecutor().execute(tripDao::deleteAll);
    }
}
