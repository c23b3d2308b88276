/*
 * Holds the trip in progress for the dashboard pages that share it through their activity. The
 * speed LiveData drives the GPS: when it gains an active observer it requests fixes every second,
 * and when it goes inactive it removes them; onCleared removes them too. Each fix updates the
 * running metric totals, converts them to the trip's unit and publishes one formatted SpeedUpdate,
 * while the same strings stay in public fields for saving the trip. Unit and start times are fixed
 * at creation; speedLimit starts from preferences and may be reassigned.
 */
package com.teltavo.speedometer.viewmodel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.teltavo.speedometer.dao.TripDao;
import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.events.SpeedUpdate;
import com.teltavo.speedometer.managers.AppPreferences;
import com.teltavo.speedometer.model.Trip;
import com.teltavo.speedometer.util.AppShareHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * The trip in progress. While its speed updates are observed it takes GPS fixes (when location
 * permission is granted) and keeps the totals in the unit of "meterType": km/h and km, or mph and
 * mi.
 */
public class TripViewModel extends AndroidViewModel implements LocationListener {

    /**
     * Location speed is in metres per second, and 1 m/s is 3.6 km/h.
     */
    public static final double KMH_PER_MPS = 3.6;
    /**
     * Used for both km and km/h, since both convert by the same factor.
     */
    public static final double MILES_PER_KM = 0.62137119;

    public final TripDao tripDao;
    public final Executor executor = ArchTaskExecutor.getIOThreadExecutor();

    public String speedUnit;
    public String distanceUnit;
    /**
     * Formatted text of the last published totals, kept for saving the trip; they keep these
     * defaults until the first fix.
     */
    public String totalDistance = "0.00";
    public String maxSpeed = "0";
    public String avgSpeed = "0";
    /**
     * A limit in the trip's own unit; 0 or less turns the over-speed flag off.
     */
    public int speedLimit;
    /**
     * Null until the first fix; the start pair is set once, the end pair on every fix.
     */
    public String startLat, startLng, endLat, endLng;
    public final String tripDate;
    public final String startTime;
    public final String startDateTime;

    private final LocationManager locationManager;
    /**
     * Null before the first fix, and that null test marks the trip's start.
     */
    private Location lastFix;
    /**
     * Taken from elapsedRealtime, which is monotonic, so wall-clock changes do not skew duration
     * or average.
     */
    private long firstFixTime;
    /**
     * Totals stay metric and are converted only when formatted, so rounding does not build up.
     */
    private double distanceKm;
    private double maxSpeedKmh;

    /**
     * This anonymous subclass ties location updates to whether anyone observes, so GPS runs only
     * while some page is at least started.
     */
    private final MutableLiveData<SpeedUpdate> speedUpdate = new MutableLiveData<SpeedUpdate>() {
        @Override
        protected void onActive() {
            startLocationUpdates();
        }

        @Override
        protected void onInactive() {
            locationManager.removeUpdates(TripViewModel.this);
        }
    };

    public TripViewModel(Application application) {
        super(application);
        tripDao = DBManager.getInstance(application).tripDao();
        locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // Any stored value other than "km/h" selects mph and miles.
        boolean metric = AppPreferences.getInstance().preferences.getString("meterType", "km/h").equals("km/h");
        speedUnit = metric ? "km/h" : "mph";
        distanceUnit = metric ? "km" : "mi";
        // The limit defaults to 60 in the chosen unit when none is stored.
        speedLimit = AppPreferences.getInstance().preferences.getInt("speedLimit", 60);
        // Date and start times are taken when the ViewModel is created, not at the first fix.
        tripDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        startTime = AppShareHelper.getCurrentTime();
        startDateTime = AppShareHelper.getCurrentDateTime();
    }

    public LiveData<SpeedUpdate> getSpeedUpdate() {
        return speedUpdate;
    }

    public void delete(Trip trip) {
        tripDao.delete(trip);
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Without fine location permission or a GPS provider nothing is requested and no update is
        // published. The check runs on each activation, so a permission granted later applies the
        // next time the LiveData becomes active.
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            // 1000 ms minimum interval and 0 m minimum distance give a fix about every second,
            // even when standing still.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
    }

    /** A value in km or km/h in the trip's unit. */
    private double toUnit(double metricValue) {
        // Example: 100 km/h becomes 62.137 mph on an mph trip.
        return speedUnit.equals("km/h") ? metricValue : metricValue * MILES_PER_KM;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Time is taken from the device clock when the fix arrives, not from the fix's own
        // timestamp.
        long now = SystemClock.elapsedRealtime();
        if (lastFix == null) {
            firstFixTime = now;
            startLat = String.valueOf(location.getLatitude());
            startLng = String.valueOf(location.getLongitude());
        } else {
            // distanceTo gives metres; for example, 25 m between fixes adds 0.025 km.
            distanceKm += location.distanceTo(lastFix) / 1000.0;
        }
        lastFix = location;
        endLat = String.valueOf(location.getLatitude());
        endLng = String.valueOf(location.getLongitude());

        // getSpeed is 0 when the fix carries no speed; for example, 10 m/s becomes 36 km/h.
        double speedKmh = location.getSpeed() * KMH_PER_MPS;
        maxSpeedKmh = Math.max(maxSpeedKmh, speedKmh);
        long elapsed = now - firstFixTime;
        // Example: 1.5 km over 90,000 ms is 1.5 / 0.025 h, which is 60 km/h. The first fix has an
        // elapsed time of 0, so the average shows 0.
        double avgKmh = elapsed > 0 ? distanceKm / (elapsed / 3600000.0) : 0;

        // %.0f rounds half up, so 36.6 km/h shows as 37.
        String speed = String.format(Locale.ENGLISH, "%.0f", toUnit(speedKmh));
        totalDistance = String.format(Locale.ENGLISH, "%.2f", toUnit(distanceKm));
        maxSpeed = String.format(Locale.ENGLISH, "%.0f", toUnit(maxSpeedKmh));
        avgSpeed = String.format(Locale.ENGLISH, "%.0f", toUnit(avgKmh));
        // Compared after rounding to whole units: with a limit of 60, a speed of 60.4 rounds to 60
        // and is not over, while 60.6 rounds to 61 and is over.
        boolean overSpeed = speedLimit > 0 && Math.round(toUnit(speedKmh)) > speedLimit;
        // setValue must run on the main thread; updates arrive on the looper of the thread that
        // requested them, and that is the main thread because onActive runs there.
        speedUpdate.setValue(new SpeedUpdate(speed, speedUnit, String.valueOf(speedLimit), totalDistance, distanceUnit,
                avgSpeed, maxSpeed, formatDuration(elapsed), overSpeed,
                new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /** Elapsed time as H:MM:SS. */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Example: 3,725,000 ms is 3725 s, shown as 1:02:05; hours are not capped at 24.
        return String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Provider status changes are ignored; only fixes update the trip.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected void onCleared() {
        // Stops updates when the ViewModel is discarded, even if the LiveData never went inactive.
        locationManager.removeUpdates(this);
    }
}
