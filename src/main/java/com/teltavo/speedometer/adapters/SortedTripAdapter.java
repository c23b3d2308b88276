package com.teltavo.speedometer.adapters;

import android.content.Context;

import com.teltavo.speedometer.listeners.OnTripSelectedListener;
import com.teltavo.speedometer.model.Trip;

import java.util.List;

/**
 * The trips list in an order the user picked (by_date, by_distance or by_speed).
 */
public class SortedTripAdapter extends TripAdapter {

    public SortedTripAdapter(Context context, List<Trip> trips, String sortOrder, OnTripSelectedListener listener) {
        super(context, listener);
        setTrips(trips);
    }
}
