/*
 * Stand-in for Google Maps: how a line's end is drawn.
 */
package com.google.android.gms.maps.model;

public class Cap {
}
