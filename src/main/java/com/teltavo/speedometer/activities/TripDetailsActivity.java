/*
 * Loads one trip by the "trip_id" extra, fills the detail views, and draws the route once the map
 * arrives. onCreate sets routePoints only when the trip exists and has at least one point. If the
 * field is still null, onMapReady draws nothing. Delete queues the removal on the view model's
 * executor. Both delete and back leave through onBackPressed, which opens TripsActivity and
 * finishes this screen.
 */
package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.TripDetailsBinding;
import com.teltavo.speedometer.model.Trip;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import java.util.ArrayList;

/**
 * Shows one stored trip and draws its route. onCreate registers this activity with the map
 * fragment through mapFragment.getMapAsync(this), and onMapReady below receives the map.
 */
public class TripDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {


    private static final String TAG = TripDetailsActivity.class
            .getSimpleName();


    /**
     * Stays 0 when the intent carries no "trip_id" extra, and that 0 is still passed to the
     * lookup.
     */
    public int tripId = 0;
    /**
     * Null means there is nothing to draw. When set, it holds at least one point, which the marker
     * code reads at index 0 and at size - 1.
     */
    public ArrayList<LatLng> routePoints = null;
    public TripDetailsBinding tripDetailsBinding;
    public TripViewModel tripViewModel;
    public Trip trip;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_btn:
                Analytics.getInstance().logEvent("TripDetailActivity_BackButton", "TripDetailActivity");
                break;
            case R.id.tv_delete_btn:

                Analytics.getInstance().logEvent("TripDetailActivity_DeleteButton", "TripDetailActivity");
                // The delete runs on the executor's thread. The onBackPressed after the switch
                // follows at once and does not wait for it.
                tripViewModel.executor.execute(() -> tripViewModel.delete(trip));
                break;
            default:
                // Ids not handled above return here, before onBackPressed, so the screen stays
                // open.
                return;
        }

        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_details);
        tripDetailsBinding.setLifecycleOwner(this);
        System.gc();
        Analytics.getInstance().logEvent("TripDetailActivity_Created", "TripDetailActivity");

        if (getIntent().hasExtra("trip_id")) {
            Bundle b = getIntent().getExtras();
            tripId = b.getInt("trip_id");
        }

        tripViewModel = new TripViewModel(getApplication());

        // This DAO call returns at once with the trip or null. A null result leaves every view and
        // routePoints unset.
        trip = tripViewModel.tripDao.getTripById(tripId);

        if (trip != null) {
            tripDetailsBinding.dateView.setText(trip.date);
            tripDetailsBinding.startTimeView.setText(trip.startTime);
            tripDetailsBinding.endTimeView.setText(trip.endTime);
            tripDetailsBinding.distanceView.setText(trip.distance);
            tripDetailsBinding.averageSpeedView.setText(trip.averageSpeed);
            tripDetailsBinding.maxSpeedView.setText(trip.maxSpeed);
            tripDetailsBinding.durationView.setText(trip.duration);
            tripDetailsBinding.notesView.setText(trip.notes);

            if (trip.routePoints.size() > 0) {
                routePoints = trip.routePoints;
            }
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // routePoints is set above, before the map is requested, so the callback sees its final
        // value.
        mapFragment.getMapAsync(this);

    }


    @Override
    public void onMapReady(GoogleMap map) {
        if (routePoints != null) {
            PolylineOptions polylineOptions = new PolylineOptions();


            for (LatLng latLng : routePoints) {
                polylineOptions.add(latLng);
            }

            Polyline polyline = map.addPolyline(polylineOptions);

            polyline.setStartCap(new RoundCap());
            polyline.setEndCap(new RoundCap());
            polyline.setWidth(10.0F);
            polyline.setColor(Color.BLACK);
            // joint type
            polyline.setJointType(1);


            MarkerOptions start = new MarkerOptions();
            // With a single route point, the start and destination markers share one position.
            start.position(routePoints.get(0));

            map.addMarker(start).setTitle("Starting Point");


            MarkerOptions dest = new MarkerOptions();
            dest.position(routePoints.get(routePoints.size() - 1));

            map.addMarker(dest).setTitle("Destination Point");


            // move the camera to the starting point
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                    routePoints.get(0).latitude, routePoints.get(0).longitude),
                    12.0F);
            // moveCamera jumps to zoom 12 on the first point without animation.
            map.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new TripsActivity instead of revealing whatever is beneath, then
        // finishes this screen.
        startActivity(new Intent(this, TripsActivity.class));
        finish();
    }
}
