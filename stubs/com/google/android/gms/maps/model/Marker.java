/*
 * Stand-in for Google Maps: a marker on the map, kept for drawing.
 */
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng position;
    private String title;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
