package com.teltavo.speedometer.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.teltavo.speedometer.model.Trip;

import java.util.List;

/**
 * Saved trips. Distances and speeds are stored with their unit after the number, so they are
 * ordered by the number they start with.
 */
@Dao
public interface TripDao {
    @Insert
    long insert(Trip trip);

    @Query("SELECT * FROM trips ORDER BY id DESC")
    LiveData<List<Trip>> getAll();

    @Query("SELECT * FROM trips ORDER BY date DESC, startTime DESC, id DESC")
    List<Trip> getAllSortedByDate();

    @Query("SELECT * FROM trips ORDER BY CAST(distance AS REAL) DESC")
    List<Trip> getAllSortedByDistance();

    @Query("SELECT * FROM trips ORDER BY CAST(maxSpeed AS REAL) DESC")
    List<Trip> getAllSortedBySpeed();

    @Query("SELECT * FROM trips WHERE id = :id")
    Trip getTripById(int id);

    @Delete
    void delete(Trip trip);

    @Query("DELETE FROM trips")
    void deleteAll();
}
