/*
 * Shows the live GPS track on a Google map together with current speed, distance, average and
 * maximum speed. onCreateView binds a MapModel with zeroed values, requests the map asynchronously
 * and registers for GPS location and status updates. Once onMapReady has stored the map, each fix
 * moves the camera, appends the point to the track and redraws it, and the speed is converted to
 * the unit saved under METER_TYPE. Distance, average and maximum arrive through upDateFragment,
 * which keeps them for onClick to save as history before opening settings; onDestroyView removes
 * the registrations.
 */
package com.teltavo.speedometer.views.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.util.Log;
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
import com.teltavo.speedometer.databinding.FragmentMapBinding;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.DataManager;
import com.teltavo.speedometer.helper.HistoryManager;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.model.MapModel;
import com.teltavo.speedometer.views.activities.SettingActivity;

import java.util.ArrayList;
import java.util.Locale;

public class MapFragment extends Fragment implements OnMapReadyCallback, GpsStatus.Listener, LocationListener {


    private GoogleMap mGoogleMap;
    Polyline polyline;

    String currentSpeed;
    LocationManager mLocationManager;
    Location lastlocation = new Location("last");

    double currentLon, currentLat;

    double lastLon, lastLat;

    SpannableString distance,avgSpeed,maxSpeed;

    private DataManager data;

    /**
     * Every fix received after the map is ready is appended here; nothing removes points, so the
     * list grows for the life of the fragment.
     */
    ArrayList<LatLng> point;

    FragmentMapBinding binding;


    MapModel mapModel;


    public MapFragment() {
        currentLon = 0.0;
        currentLat = 0.0;
        lastLon = 0.0;
        lastLat = 0.0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);

        View root = binding.getRoot();



        System.gc();
        FragmentManager fm = getChildFragmentManager();
        // The layout must contain a SupportMapFragment with id map; onMapReady is called later,
        // and until then fixes update only the speed.
        SupportMapFragment supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        mapModel = new MapModel();
        mapModel.setSpeedView("0");
        mapModel.setDistanceView("0 M");
        mapModel.setMaxSpeedView("0 km/h");
        mapModel.setAvgSpeedView("0 km/h");
        binding.setViewModel(mapModel);


        point = new ArrayList<>();
        data = new DataManager();
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Updates are requested only when the device has a GPS provider and fine or coarse
        // location permission is already granted; no permission is requested here, so without it
        // the speed stays at "0".
        if (mLocationManager.getAllProviders().indexOf(LocationManager.GPS_PROVIDER) >= 0) {

            if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A minimum time of 100 ms and a minimum distance of 0 m ask for fixes as often as
                // the provider delivers them.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 0.0f, this);

            }
        } else {
            Log.w("MainActivity", "No GPS location provider found. GPS data display will not be available.");
        }

        // Checked separately from the provider lookup, so a disabled GPS prompts the user even
        // when updates were registered.
        if (!mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGpsDisabledDialog();
        }

        mLocationManager.addGpsStatusListener(this);


        return root;
    }


    public void onClick(View view) {
        // avgSpeed, maxSpeed and distance stay null until upDateFragment has run once.
        HistoryManager.getInstance(getContext()).saveHistoryData(avgSpeed,maxSpeed,distance);
        Intent intent = new Intent(getContext(), SettingActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so the settings
        // screen becomes the only one and back does not return to the map.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }


    /**
     * The dialog's only button opens the system location settings; the provider is not rechecked
     * when the user returns.
     */
    public void showGpsDisabledDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("PERMISSION");
        builder.setPositiveButton("accept", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

            }
        });
        builder.show();


    }


    @Override
    public void onMapReady(GoogleMap map) {

        mGoogleMap = map;

        // The my-location layer is enabled only with a granted location permission, which the map
        // requires for it.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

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

        // Speed arrives in metres per second; times 3.6 gives km/h, a further 0.62137119 gives
        // mph, and 0.5399568 gives knots for any other unit. For 10 m/s: 36 km/h, 22.37 shown as
        // "22" mph, 19.44 shown as "19" knots.
        if (location.hasSpeed()) {
            if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h")
                    .equals("km/h")) {
                currentSpeed = String.format(Locale.ENGLISH, "%.0f",
                        location.getSpeed() * 3.6);
            } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h")
                    .equals("mph")) {
                currentSpeed = String.format(Locale.ENGLISH, "%.0f",
                        location.getSpeed() * 3.6 * 0.62137119);
            } else {
                currentSpeed = String.format(Locale.ENGLISH, "%.0f",
                        location.getSpeed() * 3.6 * 0.5399568);
            }


            mapModel.setSpeedView(currentSpeed);
            // Setting the model on the binding again makes the layout read the new speed.
            binding.setViewModel(mapModel);

        }


    }





    @Override
    public void onProviderDisabled(String provider) {


    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    @Override
    public void onGpsStatusChanged(int event) {
    }
    private void redrawLine() {
        // The whole map is cleared and the line rebuilt from all stored points on each fix, so the
        // work grows with the length of the track.
        mGoogleMap.clear();  //clears all Markers and Polylines
        PolylineOptions options = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);
        for (int i = 0; i < point.size(); i++) {
            LatLng point = this.point.get(i);
            options.add(point);
        }
        polyline = mGoogleMap.addPolyline(options);
    }

    public void upDateFragment(String maxSpeed, String distance,String avgSpeed){

        // mapModel is created in onCreateView, so values sent before the view exists are dropped,
        // including the copies kept for history.
        if(mapModel != null){


            mapModel.setMaxSpeedView(maxSpeed);
            mapModel.setAvgSpeedView(avgSpeed);
            mapModel.setDistanceView(distance);
            binding.setViewModel(mapModel);
            // Kept for the history that onClick saves.
            this.maxSpeed = new SpannableString(maxSpeed);
            this.distance = new SpannableString(distance);
            this.avgSpeed = new SpannableString(avgSpeed);
        }
    }

    @Override
    public void onDestroyView() {
        // The updates and the status listener registered in onCreateView stop with the view.
        mLocationManager.removeUpdates(this);
        mLocationManager.removeGpsStatusListener(this);
        super.onDestroyView();
    }


}
