/*
 * Immutable snapshot of one location fix as the dashboard displays it: each figure is already
 * formatted text in the trip's unit, so observers show it without converting.
 */
package com.teltavo.speedometer.events;

import com.google.android.gms.maps.model.LatLng;

/**
 * What the dashboard shows after one fix, in the chosen unit.
 */
public class SpeedUpdate {
    public final String speed;
    public final String speedUnit;
    /**
     * The limit as text, in the same unit as speed; a value of 0 or less means no over-speed check
     * was made.
     */
    public final String speedLimit;
    public final String distance;
    public final String distanceUnit;
    public final String avgSpeed;
    public final String maxSpeed;
    public final String duration;
    /**
     * True when the current speed, rounded to whole units, is above a positive limit.
     */
    public final boolean isOverSpeed;
    /**
     * The fix's coordinates; the map appends it to its drawn route.
     */
    public final LatLng position;

    public SpeedUpdate(String speed, String speedUnit, String speedLimit, String distance, String distanceUnit,
                       String avgSpeed, String maxSpeed, String duration, boolean isOverSpeed, LatLng position) {
        this.speed = speed;
        this.speedUnit = speedUnit;
        this.speedLimit = speedLimit;
        this.distance = distance;
        this.distanceUnit = distanceUnit;
        this.avgSpeed = avgSpeed;
        this.maxSpeed = maxSpeed;
        this.duration = duration;
        this.isOverSpeed = isOverSpeed;
        this.position = position;
    }
}
