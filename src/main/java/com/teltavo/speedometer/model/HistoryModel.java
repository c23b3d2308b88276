/*
 * Immutable holder for one history row: its five fields are set once in the constructor and only
 * read through getters.
 */
package com.teltavo.speedometer.model;

/**
 * One saved trip as the history list shows it.
 */
public class HistoryModel {
    private final String name;
    private final String avgSpeed;
    private final String distance;
    private final String maxSpeed;
    private final String date;

    /**
     * Values arrive as finished display text; nothing here converts units or parses the date.
     */
    public HistoryModel(String name, String avgSpeed, String distance, String maxSpeed, String date) {
        this.name = name;
        this.avgSpeed = avgSpeed;
        this.distance = distance;
        this.maxSpeed = maxSpeed;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getDistance() {
        return distance;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getDate() {
        return date;
    }
}
