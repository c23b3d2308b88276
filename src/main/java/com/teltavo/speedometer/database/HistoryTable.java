/*
 * Defines the history table's row. Each value is stored as already-formatted text, and the id is
 * assigned by Room.
 */
package com.teltavo.speedometer.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One trip saved by the older dashboard.
 */
@Entity(tableName = "history")
public class HistoryTable {
    /**
     * Higher ids are newer rows, which is what HistoryDao's id DESC order relies on.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String avgSpeed;
    public String distance;
    public String date;
    public String maxSpeed;

    /**
     * Sets everything but id, so the row takes its id on insert.
     */
    public HistoryTable(String name, String avgSpeed, String distance, String date, String maxSpeed) {
        this.name = name;
        this.avgSpeed = avgSpeed;
        this.distance = distance;
        this.date = date;
        this.maxSpeed = maxSpeed;
    }
}
