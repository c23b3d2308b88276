/*
 * Shows one speed display chosen by the position argument: a digital readout, an analog gauge
 * image or a map with the driven track. onCreateView picks dial images, binds a
 * SpeedDashboadFrafmentModel starting at speed 0 with the unit saved under METER_TYPE, requests
 * the map and sets visibility. While started, the fragment is registered on the default EventBus.
 * Each SpeedDashboadFrafmentModel event moves the map, gauge and digital text to the new location
 * and speed, and each MirrorEvent changes the horizontal scale of the displays. Over-speed state,
 * speed limit and warning MediaPlayer come from static fields of SpeedDashboardActivity; the
 * player is released when this fragment goes away.
 */
package com.teltavo.speedometer.views.fragments;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.adapters.AnalogAdapter;
import com.teltavo.speedometer.adapters.DigitalAdapter;
import com.teltavo.speedometer.databinding.SpeedDashboadFragmentBinding;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;
import com.teltavo.speedometer.helper.MirrorEvent;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.model.SpeedDashboadFrafmentModel;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedDashboadFragment extends Fragment implements OnMapReadyCallback {

    SpeedDashboadFragmentBinding binding;
    SpeedDashboadFrafmentModel model;
    ArrayList<LatLng> point;
    private GoogleMap mGoogleMap;
    Polyline polyline;
    int position;
    Bitmap bitmap;
    /**
     * Top of the analog gauge scale, applied in onCreateView.
     */
    int maxSpeed = 220;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.speed_dashboad_fragment, container, false);

        // The fragment must be created with arguments; without an int "position" key getInt
        // returns 0, which selects the digital view.
        position = getArguments().getInt("position");
        binding.imageSpeedometer.setMaxSpeed(maxSpeed);

        System.gc();
        // A dial chosen through AnalogAdapter or DigitalAdapter is used when its static field is
        // set; otherwise the default drawable is decoded. Both default cases reuse the bitmap
        // field.
        if(AnalogAdapter.selectedDial==null){
            bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                    R.drawable.newanalogi);
            binding.imageSpeedometer.setImageSpeedometer(bitmap);
        }
        else {
            binding.imageSpeedometer.setImageSpeedometer(AnalogAdapter.selectedDial);
        }
        if(DigitalAdapter.selectedDial==null){
            bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                    R.drawable.digitalx11);
            binding.speedView.setBackground(new BitmapDrawable(getResources(), bitmap));
        }else{
            binding.speedView.setBackground(new BitmapDrawable(getResources(), DigitalAdapter.selectedDial));
        }

        GoogleAnalyticsLogs.getInstance().logEvent(getContext(), 4, getClass().getSimpleName());

        model = new SpeedDashboadFrafmentModel("0", SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h"), null);
        binding.setModel(model);
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(this);
        point = new ArrayList<>();

        setData();


        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop only, so events posted while the fragment is stopped
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpeedDashboadFrafmentModel model) {
        // The location must be non-null once the map is ready, since setMapValue reads it
        // directly.
        setMapValue(model.getLocation());

        binding.imageSpeedometer.speedTo(Integer.parseInt(model.getSpeed()));
        binding.speedView.setText(model.getSpeed());
            if (SpeedDashboardActivity.isOverSpeed)
            {
                binding.speedView.setTextColor(getResources().getColor(R.color.red));

            }
            else if(!(SpeedDashboardActivity.isOverSpeed))
            {
                binding.speedView.setTextColor(getResources().getColor(R.color.whiteColor));
            }
        // Applied after the over-speed colour, so a speed below spdLimit is always white. With
        // isOverSpeed true and a limit of 60, speed 50 ends white, while speed 70 stays red.
        if(Integer.parseInt(model.getSpeed())<SpeedDashboardActivity.spdLimit){
            binding.speedView.setTextColor(getResources().getColor(R.color.whiteColor));
        }
        binding.setModel(model);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MirrorEvent event) {

        changeView(event.getSpeedScal(), event.getUnitScal());
    }


    private void setData() {
        // 0 shows the digital layout, 1 the analog gauge and 2 the map; any other value leaves
        // visibility as the layout defines it.
        switch (position) {
            case 0:
                binding.digitalLayout.setVisibility(View.VISIBLE);
                binding.imageSpeedometer.setVisibility(View.GONE);
                binding.mapLayout.setVisibility(View.GONE);


                break;
            case 1:
                binding.digitalLayout.setVisibility(View.GONE);
                binding.imageSpeedometer.setVisibility(View.VISIBLE);
                binding.mapLayout.setVisibility(View.GONE);

                break;
            case 2:
                binding.digitalLayout.setVisibility(View.GONE);
                binding.imageSpeedometer.setVisibility(View.GONE);
                binding.mapLayout.setVisibility(View.VISIBLE);

                break;
        }

    }


    /**
     * Updates the bound model directly, without going through EventBus, and rebinds it so the
     * digital text and unit refresh.
     */
    public void setDigitalSpeed(String speed, String speedUnit) {
        model.setSpeed(speed);
        model.setSpeedUnit(speedUnit);
        binding.setModel(model);
    }

    /**
     * Ignored until onMapReady has stored the map, so fixes arriving earlier are not added to the
     * track.
     */
    public void setMapValue(Location location) {

        if (mGoogleMap != null) {

            CameraPosition position = new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zoom(15.0f).build();

            mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

            double lat = location.getLatitude();
            double lng = location.getLongitude();

            LatLng latLng = new LatLng(lat, lng);
            point.add(latLng);
            redrawLine();
        }


    }

    /**
     * A scale of -1 flips a view left to right and 1 shows it normally.
     */
    public void changeView(int scaleX, int scaleY) {
        if (binding.speedView != null) {
            binding.speedView.setScaleX(scaleX);
            binding.speedUnit.setScaleX(scaleY);

        }
        if (binding.imageSpeedometer != null) {
            binding.imageSpeedometer.setScaleX(scaleX);
            binding.imageSpeedometer.setScaleX(scaleY);
        }

    }

    private void redrawLine() {
        // The map is cleared and the whole line rebuilt from every stored point on each call.
        mGoogleMap.clear();  //clears all Markers and Polylines
        PolylineOptions options = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);
        for (int i = 0; i < point.size(); i++) {
            LatLng point = this.point.get(i);
            options.add(point);
        }
        polyline = mGoogleMap.addPolyline(options);
    }



    @Override
    public void onMapReady(GoogleMap map) {
        mGoogleMap = map;

        // Without fine or coarse location permission the map stays usable, but the my-location
        // layer is not enabled.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mGoogleMap.setMyLocationEnabled(true);

    }

    @Override
    public void onDestroy() {
        // The warning player is shared through a static field. It is stopped and released only
        // while playing, and the field is cleared afterwards. onDetach repeats the same steps;
        // once the field is null the second pass does nothing.
        if (SpeedDashboardActivity.mp != null) {

            if (SpeedDashboardActivity.mp.isPlaying()) {
                try {
                    SpeedDashboardActivity.mp.reset();
                    SpeedDashboardActivity.mp.stop();
                    SpeedDashboardActivity.mp.release();
                    SpeedDashboardActivity.mp = null;
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (SpeedDashboardActivity.mp != null) {

            if (SpeedDashboardActivity.mp.isPlaying()) {
                try {
                    SpeedDashboardActivity.mp.reset();
                    SpeedDashboardActivity.mp.stop();
                    SpeedDashboardActivity.mp.release();
                    SpeedDashboardActivity.mp = null;
                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }
}
