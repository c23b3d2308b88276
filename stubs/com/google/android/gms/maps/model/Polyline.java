/*
 * Stand-in for Google Maps: a line on the map, kept for drawing.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores joint type and caps without getters; Google Maps' Polyline has getJointType, getStartCap
 * and getEndCap.
 */
public class Polyline {
    private final List<LatLng> points;
    private float width;
    private int color;
    private int jointType;
    private Cap startCap, endCap;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setJointType(int jointType) {
        this.jointType = jointType;
    }

    public void setStartCap(Cap startCap) {
        this.startCap = startCap;
    }

    public void setEndCap(Cap endCap) {
        this.endCap = endCap;
    }
}
