package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import b.b.k.l;
import b.y.y;

import c.f.b.b.h.a.tj;
import c.f.b.b.h.g.c_2;
import c.f.b.b.h.g.e_2;
import c.f.b.b.i.d_2;
import c.f.b.b.i.g.n;
import c.f.b.b.i.h.g_2;
import c.f.b.b.i.h.h;
import c.f.b.b.i.h.i;
import c.f.b.b.i.h.j;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.dao.TripDao;
import com.teltavo.speedometer.databinding.TripDetailsBinding;
import com.teltavo.speedometer.model.Trip;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import java.util.ArrayList;

/**
 * Shows one stored trip and draws its route. onCreate registers this activity with the map
 * fragment through mapFragment.a(this), and the overridden a(...) below receives the map.
 */
public class TripDetailsActivity extends l implements d_2 {


    private static final String TAG = TripDetailsActivity.class.getClass()
            .getSimpleName();


    public int tripId = 0;
    public ArrayList<LatLng> routePoints = null;
    public TripDetailsBinding tripDetailsBinding;
    public TripViewModel tripViewModel;
    public Trip trip;

    /**
     * Back and Delete both end in onBackPressed, which opens TripsActivity. Any other id returns
     * without navigating.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_btn:
                Analytics.getInstance().logEvent("TripDetailActivity_BackButton", "TripDetailActivity");
                break;
            case R.id.tv_delete_btn:

                Analytics.getInstance().logEvent("TripDetailActivity_DeleteButton", "TripDetailActivity");
                // The delete runs on the view model's executor, off the UI thread. Navigation
                // below does not wait for it to finish.
                tripViewModel.executor.execute(() -> tripViewModel.delete(trip));
                break;
            default:
                return;
        }

        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripDetailsBinding = (TripDetailsBinding) b.l.e_2.a(this, R.layout.activity_trip_details);
        tripDetailsBinding.setLifecycleOwner(this);
        System.gc();
        Analytics.getInstance().logEvent("TripDetailActivity_Created", "TripDetailActivity");

        // Without the extra, tripId stays 0 and that id is what gets looked up.
        if (getIntent().hasExtra("trip_id")) {
            Bundle b = getIntent().getExtras();
            tripId = b.getInt("trip_id");
        }

        tripViewModel = new TripViewModel(getApplication());

        trip = ((TripDao) tripViewModel.tripDao).getTripById(tripId);

        // When no trip is found, the views keep their layout text and routePoints stays null, so
        // the map callback draws nothing.
        if (trip != null) {
            tripDetailsBinding.dateView.setText(trip.date);
            tripDetailsBinding.startTimeView.setText(trip.startTime);
            tripDetailsBinding.endTimeView.setText(trip.endTime);
            tripDetailsBinding.distanceView.setText(trip.distance);
            tripDetailsBinding.averageSpeedView.setText(trip.averageSpeed);
            tripDetailsBinding.maxSpeedView.setText(trip.maxSpeed);
            tripDetailsBinding.durationView.setText(trip.duration);
            tripDetailsBinding.notesView.setText(trip.notes);

            // Only a non-empty list is kept, so routePoints is either null or has at least one
            // point. The get(0) and get(size - 1) calls below depend on this.
            if (trip.routePoints.size() > 0) {
                routePoints = trip.routePoints;
            }
        }

        SupportMapFragment mapFragment = (SupportMapFragment) g()
                .a(R.id.map);
        mapFragment.a(this);

    }


    @Override
    public void a(c.f.b.b.i.b_2 MAP) {
        if (routePoints != null) {
            h polylineOptions = new h();


            for (LatLng latLng : routePoints) {
                polylineOptions.c.add(latLng);
            }

            // Each try block below obtains a Parcel from the polyline's proxy, writes one argument
            // and sends it with b(code, parcel). A RemoteException is rethrown wrapped in j, which
            // aborts the rest of this callback, including the markers and the camera move.
            g_2 polyline = MAP.a(polylineOptions);

            polyline.a(new i());

            i r = new i();
            y.a(r, "endCap must not be null");
            try {
                c_2 polyline2 = (c_2) polyline.a;
                Parcel obtain = polyline2.a();
                e_2.a(obtain, r);
                polyline2.b(21, obtain);
            } catch (RemoteException e) {
                throw new j(e);
            }

            // width
            try {
                c_2 polyline2 = (c_2) polyline.a;
                Parcel obtain = polyline2.a();
                obtain.writeFloat(10.0F);
                polyline2.b(5, obtain);
            } catch (RemoteException e) {
                throw new j(e);
            }

            // color
            try {
                c_2 polyline2 = (c_2) polyline.a;
                Parcel obtain = polyline2.a();
                obtain.writeInt(Color.BLACK);
                polyline2.b(7, obtain);
            } catch (RemoteException e) {
                throw new j(e);
            }

            // joint type
            try {
                c_2 polyline2 = (c_2) polyline.a;
                Parcel obtain = polyline2.a();
                obtain.writeInt(1);
                polyline2.b(23, obtain);
            } catch (RemoteException e) {
                throw new j(e);
            }


            c.f.b.b.i.h.e_2 start = new c.f.b.b.i.h.e_2();
            // The start marker goes on the first point and the destination on the last. A
            // one-point route puts both markers at the same position.
            start.a(routePoints.get(0));

            MAP.a(start).a("Starting Point");


            c.f.b.b.i.h.e_2 dest = new c.f.b.b.i.h.e_2();
            dest.a(routePoints.get(routePoints.size() - 1));

            MAP.a(dest).a("Destination Point");


            // move the camera to the starting point
            c.f.b.b.i.a_2 cameraUpdate = tj.a(new LatLng(
                    routePoints.get(0).c, routePoints.get(0).d),
                    12.0F);
            // The camera update built from the first route point goes through the map's proxy in
            // the same way as the polyline settings above.
            try {
                c.f.b.b.i.g.b_2 mapDelegate = MAP.a;
                c.f.b.b.e.b_2 wrappedUpdate = cameraUpdate.a();
                c.f.b.b.h.g.a_2 mapProxy = (n) mapDelegate;
                Parcel obtain = mapProxy.a();
                e_2.a(obtain, wrappedUpdate);
                mapProxy.b(4, obtain);
            } catch (RemoteException e) {
                throw new j(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new TripsActivity and finishes this one, rather than returning to
        // whatever opened it.
        startActivity(new Intent(this, TripsActivity.class));
        finish();
    }
}
