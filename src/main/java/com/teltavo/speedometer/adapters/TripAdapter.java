/*
 * Shows saved trips in a RecyclerView, one row per Trip. Each row is inflated from item_trip, and
 * its four TextViews are found once by the view holder. onBindViewHolder fills those views from
 * the trip at the row's position. A tap on the row passes that trip's id to the listener given at
 * construction.
 */
package com.teltavo.speedometer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.listeners.OnTripSelectedListener;
import com.teltavo.speedometer.model.Trip;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of saved trips: name, date, distance and speeds; a tap reports the trip's id.
 */
public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripViewHolder> {

    private final Context context;
    private final OnTripSelectedListener listener;
    /**
     * Starts empty, so getItemCount() is 0 until setTrips is called.
     */
    private List<Trip> trips = new ArrayList<>();

    public TripAdapter(Context context, OnTripSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the list reference rather than copying it. It then redraws every row, because no
     * finer change is reported.
     */
    public void setTrips(List<Trip> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but attachToRoot set to false, since the
        // RecyclerView attaches rows itself.
        return new TripViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trip, parent, false));
    }

    @Override
    public void onBindViewHolder(TripViewHolder holder, int position) {
        Trip trip = trips.get(position);
        holder.name.setText(trip.name);
        holder.date.setText(trip.date);
        holder.distance.setText(trip.distance);
        // Fills the trip_speeds format with two arguments, the average speed first and the max
        // speed second.
        holder.speeds.setText(context.getString(R.string.trip_speeds, trip.averageSpeed, trip.maxSpeed));
        // The lambda captures this bind's trip, so a recycled row reports the id of the trip it
        // currently shows.
        holder.itemView.setOnClickListener(v -> listener.onTripSelected(trip.id));
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding never calls findViewById.
     */
    static class TripViewHolder extends RecyclerView.ViewHolder {
        final TextView name, date, distance, speeds;

        TripViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_trip_name);
            date = view.findViewById(R.id.tv_trip_date);
            distance = view.findViewById(R.id.tv_trip_distance);
            speeds = view.findViewById(R.id.tv_trip_speeds);
        }
    }
}
