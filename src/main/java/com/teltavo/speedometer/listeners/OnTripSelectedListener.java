package com.teltavo.speedometer.listeners;

/**
 * Told which saved trip was tapped.
 */
public interface OnTripSelectedListener {
    void onTripSelected(int tripId);
}
