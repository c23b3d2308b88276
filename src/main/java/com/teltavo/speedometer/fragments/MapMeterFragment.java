/*
 * Shows the trip's route on a map. It collects each SpeedUpdate position from the activity-scoped
 * TripViewModel into tripRoute, redraws the whole polyline, then centres the camera at zoom 16 on
 * the newest point. The map arrives asynchronously through onMapReady, which draws whatever route
 * has been collected so far. Between onStart and onStop the fragment is registered on the default
 * EventBus: a HudToggleEvent mirrors the view, and a Boolean sets the route colour to red or blue
 * and redraws.
 */
package com.teltavo.speedometer.fragments;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.teltavo.speedometer.events.HudToggleEvent;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The dashboard's map: the trip's route from its fixes, with the camera on the latest one.
 */
public class MapMeterFragment extends SupportMapFragment implements OnMapReadyCallback {

    /**
     * Every position received since the view was created, in arrival order; it is never trimmed,
     * so each redraw walks the full list.
     */
    public ArrayList<LatLng> tripRoute = new ArrayList<>();
    /**
     * Null until onMapReady runs.
     */
    public GoogleMap map;
    /**
     * One colour for the whole polyline, switched by onOverSpeed.
     */
    private int routeColor = Color.BLUE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getMapAsync(this);
        // The ViewModel comes from the activity, so the map and meter pages share one trip; the
        // observer follows this fragment's lifecycle.
        ViewModelProviders.of(getActivity()).get(TripViewModel.class).getSpeedUpdate().observe(this, update -> {
            tripRoute.add(update.position);
            drawRoute();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(update.position, 16f));
        });
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        drawRoute();
    }

    private void drawRoute() {
        // Clearing first removes the previous polyline, so each redraw leaves a single line in the
        // current routeColor.
        map.clear();
        PolylineOptions options = new PolylineOptions().width(8).color(routeColor);
        for (LatLng point : tripRoute) {
            options.add(point);
        }
        map.addPolyline(options);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps events from reaching a stopped fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHudToggle(HudToggleEvent event) {
        // A scale of -1 flips the whole map view left to right while HUD is on; 1 restores it.
        getView().setScaleX(event.showHUD ? -1 : 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverSpeed(Boolean overSpeed) {
        routeColor = overSpeed ? Color.RED : Color.BLUE;
        drawRoute();
    }
}
