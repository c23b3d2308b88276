/*
 * Stand-in for Google Maps: a round line end.
 */
package com.google.android.gms.maps.model;

public class RoundCap extends Cap {
}
