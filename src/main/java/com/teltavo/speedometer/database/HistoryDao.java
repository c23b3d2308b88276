/*
 * Lets Room insert history rows and read them all back, ordered by descending id.
 */
package com.teltavo.speedometer.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface HistoryDao {
    @Insert
    void insertData(HistoryTable historyTable);

    /** Newest first. */
    @Query("SELECT * FROM history ORDER BY id DESC")
    List<HistoryTable> getAll();
}
