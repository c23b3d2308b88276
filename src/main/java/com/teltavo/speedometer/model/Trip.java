package com.teltavo.speedometer.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * A saved trip: its summary as the dashboard showed it, where it started and ended, and its route.
 */
@Entity(tableName = "trips")
public class Trip {

    /**
     * The only category value defined.
     */
    public enum TripCategory {
        PERSONAL
    }

    /**
     * With autoGenerate, a new Trip whose id is left at 0 gets the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String date;
    public String distance;
    public String averageSpeed;
    public String maxSpeed;
    public String startDateTime;
    public String endDateTime;
    public String startTime;
    public String endTime;
    public String duration;
    /**
     * Coordinates are kept as text made by String.valueOf from the fix's doubles.
     */
    public String startLat;
    public String startLng;
    public String endLat;
    public String endLng;
    public TripCategory category;
    /**
     * Room cannot store a list of LatLng or an enum as a column by itself, so these fields rely on
     * type converters registered with the database.
     */
    public ArrayList<LatLng> routePoints;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public String notes;

    public Trip(String name, String date, String distance, String averageSpeed, String maxSpeed,
                String startDateTime, String endDateTime, String startTime, String endTime,
                String duration, String startLat, String startLng, String endLat, String endLng,
                TripCategory category, ArrayList<LatLng> routePoints) {
        this.name = name;
        this.date = date;
        this.distance = distance;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.category = category;
        this.routePoints = routePoints;
    }
}
