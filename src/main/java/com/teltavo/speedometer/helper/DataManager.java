package com.teltavo.speedometer.helper;

/**
 * A trip's running totals, kept in km/h and metres whatever unit is shown; saved as JSON.
 */
public class DataManager {
    private boolean firstTime = true;
    private long time;
    private double distance;
    private double maxSpeed;

    public boolean isFirstTime() {
        return firstTime;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    /** Elapsed trip time in milliseconds. */
    public void setTime(long time) {
        this.time = time;
    }

    /** Adds metres travelled. */
    public void addDistance(double metres) {
        distance += metres;
    }

    public double getDistance() {
        return distance;
    }

    /** The current speed in km/h; the highest one is kept. */
    public void setCurSpeed(double curSpeed) {
        maxSpeed = Math.max(maxSpeed, curSpeed);
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    /** Distance over elapsed time, in km/h; 0 before any time has passed. */
    public double getAverageSpeed() {
        return time > 0 ? distance / 1000.0 / (time / 3600000.0) : 0;
    }
}
