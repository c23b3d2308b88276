package com.teltavo.speedometer.model;

import android.location.Location;

/**
 * A speed update for the meter pages: the speed text, its unit and the fix it came from.
 */
public class SpeedDashboadFrafmentModel {
    private String speed;
    private String speedUnit;
    private final Location location;

    public SpeedDashboadFrafmentModel(String speed, String speedUnit, Location location) {
        this.speed = speed;
        this.speedUnit = speedUnit;
        this.location = location;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public Location getLocation() {
        return location;
    }
}
