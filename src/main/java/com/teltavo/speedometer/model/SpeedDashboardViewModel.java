/*
 * Mutable holder for the older dashboard's display strings, filled through setters.
 */
package com.teltavo.speedometer.model;

/**
 * The older dashboard's values as its layout shows them.
 */
public class SpeedDashboardViewModel {
    private String speedView;
    private String unitView;
    /**
     * Each field stays null until its setter runs, so a getter called earlier returns null.
     */
    private String distanceView;
    private String maxSpeedView;
    private String avgSpeedView;
    private String title;

    /**
     * Setters store strings as given, with no formatting or unit handling.
     */
    public void setSpeedView(String speedView) {
        this.speedView = speedView;
    }

    public void setUnitView(String unitView) {
        this.unitView = unitView;
    }

    public String getDistanceView() {
        return distanceView;
    }

    public void setDistanceView(String distanceView) {
        this.distanceView = distanceView;
    }

    public String getMaxSpeedView() {
        return maxSpeedView;
    }

    public void setMaxSpeedView(String maxSpeedView) {
        this.maxSpeedView = maxSpeedView;
    }

    public String getAvgSpeedView() {
        return avgSpeedView;
    }

    public void setAvgSpeedView(String avgSpeedView) {
        this.avgSpeedView = avgSpeedView;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The title is replaced as given; null is accepted.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
