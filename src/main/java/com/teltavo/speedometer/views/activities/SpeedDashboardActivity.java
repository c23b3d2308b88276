/*
 * Runs a live GPS speedometer screen: location fixes from the platform LocationManager feed a
 * DataManager trip record, and the activity turns the data into speed, distance, maximum and
 * average readings in km/h, mph or knots, chosen by the METER_TYPE preference. Each fix with a
 * speed is also posted on EventBus as a SpeedDashboadFrafmentModel for the three pager fragments,
 * and it can trigger an over-speed alarm sound, a notification and a popup for changing the limit.
 * onResume registers for updates and onPause unregisters them, saves the trip as JSON and starts
 * GpsService, which onDestroy stops. The back action shows a trip summary built from static
 * strings that each fix refreshes, and the summary then saves the trip to history or returns to
 * MainActivity.
 */
package com.teltavo.speedometer.views.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.adapters.SpeedDashboadViewPager;
import com.teltavo.speedometer.databinding.ActivitySpeedDashboadBinding;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.DataManager;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;
import com.teltavo.speedometer.helper.HistoryManager;
import com.teltavo.speedometer.helper.MirrorEvent;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.helper.SpeedMeterManager;
import com.teltavo.speedometer.interfaces.HistorySaveListener;
import com.teltavo.speedometer.model.SpeedDashboadFrafmentModel;
import com.teltavo.speedometer.model.SpeedDashboardViewModel;
import com.teltavo.speedometer.services.GpsService;
import com.teltavo.speedometer.common.ExitDialog;
import com.teltavo.speedometer.views.fragments.SpeedDashboadFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself with LocationManager for fixes and GPS status, listens for pager page changes,
 * and serves as the callback target for the settings check made through GoogleApiClient.
 */
public class SpeedDashboardActivity extends AppCompatActivity implements LocationListener, GpsStatus.Listener, HistorySaveListener, ViewPager.OnPageChangeListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built on first need in showGpsDisabledDialog and never rebuilt afterwards, so the settings
     * check runs at most once per activity instance; onDestroy disconnects it.
     */
    GoogleApiClient googleApiClient;

    /**
     * The over-speed popup, kept in a field so that the 20-second timer and onDestroy can dismiss
     * it if it is still showing.
     */
    AlertDialog speedLimitDialog;
    HistorySaveListener listener;
    ActivitySpeedDashboadBinding binding;
    SpeedDashboadFragment speedDashboadFragment;
    SpeedDashboadViewPager adapter;
    ArrayList<SpeedDashboadFragment> arrayList;
    SpeedDashboardViewModel viewModel;
    private LocationManager mLocationManager;
    private DataManager data;
    /**
     * A reusable Location whose coordinates are overwritten with lastLat/lastLon before each
     * distance measurement, so that no new object is created per fix.
     */
    Location lastlocation = new Location("last");
    /**
     * Coordinates of the newest fix, copied into lastLat/lastLon when the movement since the last
     * counted point is accepted.
     */
    double currentLon = 0.0;
    double currentLat = 0.0;
    /**
     * The last point that was counted toward the distance, seeded from the first fix when
     * DataManager reports first-time.
     */
    double lastLon = 0.0;
    double lastLat = 0.0;
    boolean isTimeSet = false;
    public static long timess;
    private static final String CHANNEL_ID = "channelId";
    private TextView avg_speedvalue;
    private TextView max_speedvalue;
    private TextView distancevalue;
    private TextView time;
    private TextView endtime;
    /**
     * The trip start time as "hh:mm a". It is set once, on the first fix that carries a speed, and
     * the summary dialog shows it as the start time.
     */
    public static String current_time;
    public static String end_time;
    /**
     * Static copies of the latest display strings, refreshed on every fix and read back by
     * onBackPressed to fill the summary dialog.
     */
    public static String currentSpeedText;
    public static String avgSpeedText;
    public static String distanceText;
    public static String maxSpeedText;
    public static String end_times;
    /**
     * True only while the last evaluated fix exceeded a nonzero limit; it is reset to false before
     * each comparison and when the popup's set button is pressed.
     */
    public static boolean isOverSpeed;
    /**
     * Static alarm player that only onCreate assigns. The back action, the popup buttons and
     * onDestroy release it and set it to null, so every use first checks it for null.
     */
    public static MediaPlayer mp;
    Notification.Builder notification;
    NotificationManager mNotificationManager;
    ScaleAnimation scaleAnimation;
    long initialTime;

    /**
     * Vibration pattern for the notification: a delay of 500 ms, then 1000 ms of vibration.
     */
    long[] vibrate = new long[]{500, 1000};
    /**
     * The default notification sound, used both as the looping alarm in mp and as the
     * notification's sound.
     */
    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    String currentSpeed;
    /**
     * Holds the limit that was shown in the popup before the user typed a new one.
     */
    public static int spdLimit;
    /**
     * The alert threshold after conversion into the unit currently displayed, recomputed from
     * preferences on every fix.
     */
    int speedLimit;
    /**
     * A boxed Boolean that gates the one-time capture of current_time.
     */
    Boolean isStartTimeSet = false;
    /**
     * Spannable results of the last fix, handed to HistoryManager when the trip is saved.
     */
    SpannableString avgSpeed;
    SpannableString maxSpeed;
    SpannableString distanceSpanable;
    boolean digitalVisible, analogVisible, mapVisible;
    boolean isClickHudBtn = false;
    boolean isAlarmStarted = false;
    boolean isFinished = false;
    /**
     * Becomes true once the over-speed popup is shown, and nothing in this class clears it, so the
     * popup and its first notification are built at most once per instance.
     */
    boolean speedlimitdialogclicked = false;
    boolean notificationalarm = false;

    /**
     * Creates the binding and view model with zero readings, prepares the alarm player and the
     * location manager, keeps the screen on, and builds the pager. data must exist before
     * setFirstTime(true) is called, because that flag makes the first fix become the distance
     * origin.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_dashboad);
        System.gc();
        viewModel = new SpeedDashboardViewModel();
        // The HUD button appears only when the stored vehicle type is something other than
        // "cycle", and a missing preference counts as "cycle".
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
            if (binding.hudBtn.getVisibility() == View.VISIBLE) {
                binding.hudBtn.setVisibility(View.GONE);
            }
        } else if (!SharedPreferenceHelper.getInstance().getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
            binding.hudBtn.setVisibility(View.VISIBLE);
        }
        // mp is only assigned here. After any release path sets it to null, the alarm stays silent
        // for the rest of this instance.
        mp = MediaPlayer.create(getApplicationContext(), uri);
        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Keeps the display awake while the dashboard is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        GoogleAnalyticsLogs.getInstance().logEvent(SpeedDashboardActivity.this, 3, getClass().getSimpleName());
        viewModel.setSpeedView("0");
        viewModel.setUnitView("km/h");
        viewModel.setDistanceView("0 M");
        viewModel.setMaxSpeedView("0 km/h");
        viewModel.setAvgSpeedView("0 km/h");
        // The title comes from the saved meter name, defaulting to "Digital"; onPageSelected later
        // replaces it when the page changes.
        viewModel.setTitle(SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_NAME, "Digital"));
        hudAnimationButton();
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        data = new DataManager();
        setValue();
        setpager();
        data.setFirstTime(true);
        // Reports the elapsed trip time to DataManager on every chronometer tick.
        binding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            boolean isPair = true;

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                Log.d("TrackDebug", "chrono.getBase(): " + chronometer.getBase());
                Log.d("TrackDebug", "SystemClock.elapsedRealtime(): " + SystemClock.elapsedRealtime());
                // Elapsed milliseconds since the chronometer base; e.g. a base of 1000 and an
                // elapsedRealtime of 61000 give time = 60000, which is one minute.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                Log.d("TrackDebug", "time: " + time);
                data.setTime(time);
            }
        });
    }

    /**
     * Pulses the HUD button by scaling it from 1 to 1.15 around its centre over 500 ms, then back
     * again, repeating without end, so one full pulse takes one second.
     */
    public void hudAnimationButton() {
        scaleAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        binding.hudBtn.startAnimation(scaleAnimation);
    }
    
    /**
     * Fills the pager with three fresh SpeedDashboadFragment instances and opens the page index
     * saved under Speed_METER_SHOW_TYPE, defaulting to 0. Page changes are routed to
     * onPageSelected, which sets the title.
     */
    private void setpager() {

        arrayList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            speedDashboadFragment = new SpeedDashboadFragment();
            arrayList.add(speedDashboadFragment);
        }
        adapter = new SpeedDashboadViewPager(getSupportFragmentManager(), arrayList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setCurrentItem(SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.Speed_METER_SHOW_TYPE, 0));
    }

    /**
     * Highlights the unit buttons to match the saved unit. Any value other than "km/h" or "mph"
     * falls through to the knot styling.
     */
    private void setValue() {
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
            SpeedMeterManager.getInstance().setKmphBtnValue(binding.kmphBtn, binding.mphBtn);
        } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {
            SpeedMeterManager.getInstance().setMphBtnValue(binding.kmphBtn, binding.mphBtn);
        } else {
            SpeedMeterManager.getInstance().setKnotBtnValue(binding.kmphBtn, binding.mphBtn);
        }
    }

    /**
     * Dispatches clicks by view id. Both the back and save-track buttons open the summary dialog
     * in onBackPressed, and the unit buttons store the new unit, which the next fix then uses for
     * every reading.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.kmph_btn:
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "km/h");
                SpeedMeterManager.getInstance().setKmphBtnValue(binding.kmphBtn, binding.mphBtn);
                break;
            case R.id.mph_btn:
                SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "mph");
                SpeedMeterManager.getInstance().setMphBtnValue(binding.kmphBtn, binding.mphBtn);
                break;
            case R.id.save_track_btn:
                onBackPressed();
                break;
            case R.id.hud_btn:
                // The HUD toggle does nothing for a cycle, matching the hidden button. For other
                // vehicles, each press switches between the mirrored and the normal view and swaps
                // the button icon.
                if (!SharedPreferenceHelper.getInstance().getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
                    if (!isClickHudBtn) {
                        isClickHudBtn = true;
                        binding.hudBtn.setImageResource(R.drawable.normal_view);
                        setHudView();
                    } else {
                        isClickHudBtn = false;
                        binding.hudBtn.setImageResource(R.drawable.hud);
                        setNormalView();
                    }
                }
                break;
        }
    }

    /**
     * Restores the horizontal scale of the header and stats views to 1, then posts MirrorEvent(1,
     * 1) so that EventBus subscribers undo their own mirroring.
     */
    private void setNormalView() {
        binding.title.setScaleX(1);
        binding.kmphBtn.setScaleX(1);
        binding.mphBtn.setScaleX(1);
        binding.maxSpeedView.setScaleX(1);
        binding.avgSpeedView.setScaleX(1);
        binding.distanceView.setScaleX(1);
        binding.maxSpeedTitle.setScaleX(1);
        binding.distanceTitle.setScaleX(1);
        binding.avgSpeedTitle.setScaleX(1);
        binding.saveTrackBtn.setScaleX(1);
        EventBus.getDefault().post(new MirrorEvent(1, 1));
    }

    /**
     * Mirrors the header and stats views by setting their horizontal scale to -1, then posts
     * MirrorEvent(-1, -1) so that EventBus subscribers can flip their content as well.
     */
    private void setHudView() {
        binding.title.setScaleX(-1);
        binding.kmphBtn.setScaleX(-1);
        binding.mphBtn.setScaleX(-1);
        binding.maxSpeedView.setScaleX(-1);
        binding.avgSpeedView.setScaleX(-1);
        binding.distanceView.setScaleX(-1);
        binding.maxSpeedTitle.setScaleX(-1);
        binding.distanceTitle.setScaleX(-1);
        binding.avgSpeedTitle.setScaleX(-1);
        binding.saveTrackBtn.setScaleX(-1);
        EventBus.getDefault().post(new MirrorEvent(-1, -1));
    }

    /**
     * Registers this activity for GPS fixes and status changes, but only when fine location
     * permission is granted; otherwise no updates arrive and the readings stay at their defaults.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (data == null) {
            data = new DataManager();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A GPS provider must exist on the device before updates are requested. The request
            // asks for fixes at most every 100 ms and only after moving at least 1 m.
            if (mLocationManager.getAllProviders().indexOf(LocationManager.GPS_PROVIDER) >= 0) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1f, this);
            } else {
                Log.w("MainActivity", "No GPS location provider found. " + "GPS data display will not be available.");
            }
            // When the provider exists but is switched off, showGpsDisabledDialog asks the user to
            // turn location on.
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGpsDisabledDialog();
            }
            mLocationManager.addGpsStatusListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while paused. The trip data is saved as JSON under "data", and GpsService
        // is started so tracking can go on in the background.
        mLocationManager.removeUpdates(this);
        mLocationManager.removeGpsStatusListener(this);
        String json = new Gson().toJson(data);
        SharedPreferenceHelper.getInstance().setStringValue("data", json);
        startService(new Intent(getBaseContext(), GpsService.class));
    }

    /**
     * Resets the in-memory trip, stops the chronometer, releases the alarm, closes any open popup
     * and stops the GpsService that onPause started. super.onDestroy runs last, after this
     * cleanup.
     */
    @Override
    public void onDestroy() {
        data = new DataManager();
        binding.chronometer.stop();
        if (mp != null) {
            // The alarm player is released whether or not it is playing. Any exception is caught so
            // shutdown continues.
            try {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (speedLimitDialog != null) {
            if (speedLimitDialog.isShowing()) {
                speedLimitDialog.dismiss();
            }
        }
        if (googleApiClient != null)
            googleApiClient.disconnect();
        stopService(new Intent(getBaseContext(), GpsService.class));
        super.onDestroy();

    }

    /**
     * Asks Play services to check the location settings for high-accuracy requests at a one-second
     * interval; only the first call does anything, because the client is created only once.
     * setAlwaysShow(true) makes the resolution dialog appear with no option to never be asked
     * again.
     */
    public void showGpsDisabledDialog() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            // The settings check is queued right after connect(), and its result arrives later
            // through the callback below.
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    final LocationSettingsStates state = result.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied.
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                status.startResolutionForResult(SpeedDashboardActivity.this, 1000);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                            break;
                    }
                }
            });
        }
    }

    /**
     * When the GPS engine stops because the user switched location off, the settings prompt is
     * shown again; a stop with the provider still on is ignored.
     */
    @Override
    public void onGpsStatusChanged(int event) {
        if (event == GpsStatus.GPS_EVENT_STOPPED) {
            if (!mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showGpsDisabledDialog();
            }
        }
    }

    /**
     * Handles each fix. It starts the chronometer, adds the movement to the distance if it is
     * larger than the fix accuracy, and, for fixes with a speed, updates the speed text, checks
     * the limit and posts the fragment event. Every fix then ends by rebuilding the max, average
     * and distance strings.
     */
    @Override
    public void onLocationChanged(Location location) {
        binding.chronometer.start();
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();

        // On the first fix the reference point is the fix itself, so the first measured distance
        // is 0 and nothing is added.
        if (data.isFirstTime()) {
            lastLat = currentLat;
            lastLon = currentLon;
            data.setFirstTime(false);
        }

        long currentTime = System.currentTimeMillis();


        lastlocation.setLatitude(lastLat);
        lastlocation.setLongitude(lastLon);

        // The straight-line distance in metres from the last counted point.
        double distance = location.distanceTo(lastlocation);
        Log.d("TrackDebug", "activity distance: " + distance);
        // Only count movement larger than the fix's accuracy
        if (location.getAccuracy() < distance) {
            Log.d("TrackDebug", "activity distance: " + distance);
            data.addDistance(distance);
            lastLat = currentLat;
            lastLon = currentLon;
        }

        // Speed display and the alert depend on the fix reporting a speed; fixes without one still
        // update the distance and the summary.
        if (location.hasSpeed()) {
            if (isStartTimeSet == false) {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                sdf.setTimeZone(Calendar.getInstance().getTimeZone());
                current_time = sdf.format(new Date());
                System.out.println(" UHD time is: " + current_time);
                Log.d("UHD", current_time);
                isStartTimeSet = true;
            }
            // Location speed is in m/s, and multiplying by 3.6 stores it in km/h; e.g. 10 m/s
            // becomes 36 km/h.
            data.setCurSpeed(location.getSpeed() * 3.6);

            if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
                // The speed is rounded to a whole number with no decimals: 10 m/s gives "36" in
                // km/h, "22" in mph (×0.62137119) and "19" in knots (×0.5399568).
                currentSpeed = String.format(Locale.ENGLISH, "%.0f", location.getSpeed() * 3.6);

            } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {
                currentSpeed = String.format(Locale.ENGLISH, "%.0f", location.getSpeed() * 3.6 * 0.62137119);


            } else {
                currentSpeed = String.format(Locale.ENGLISH, "%.0f", location.getSpeed() * 3.6 * 0.5399568);

            }

            if (SharedPreferenceHelper.getInstance().getBooleanValue(AppConstant.SPEED_ALERT_ON_OFF, false)) {
                // The limit is read from preferences on every fix, in the unit it was stored in.
                // A limit of 0 turns the alert off (see the check below).
                speedLimit = SharedPreferenceHelper.getInstance().getIntegerValue(AppConstant.SPEED_LIMIT, 0);

                // Convert the stored limit into the currently displayed unit
                if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.SPEED_LIMIT_METER_TYPE, "km/h").equals("km/h")) {

                    // Stored in km/h: no change for a km/h display; for mph, 100 becomes (int)
                    // 62.137 = 62; for knots, 100 becomes (int) 53.99 = 53. The int cast truncates
                    // rather than rounds.
                    if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {

                    } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {
                        speedLimit = (int) (speedLimit * 0.62137119);

                    } else {
                        speedLimit = (int) (speedLimit * 0.5399568);

                    }
                } else {
                    if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.SPEED_LIMIT_METER_TYPE, "km/h").equals("mph")) {

                        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
                            // A limit stored in mph and shown in km/h is divided by the mile
                            // factor, so 60 mph becomes (int) 96.56 = 96.
                            speedLimit = (int) (speedLimit / 0.62137119);


                        } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {

                        } else {
                            // A limit stored in mph and shown in knots: 60 × 0.868976 = 52.1,
                            // which truncates to 52.
                            speedLimit = (int) (speedLimit * 0.868976);

                        }
                    } else {
                        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
                            // A limit stored in knots is converted to km/h with 1.852 or to mph
                            // with 1.15078; e.g. 50 knots becomes 92 km/h or 57 mph.
                            speedLimit = (int) (speedLimit * 1.852);


                        } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {
                            speedLimit = (int) (speedLimit * 1.15078);

                        }
                    }
                }
                Log.d("speed", currentSpeed);
                Log.d("limit", String.valueOf(speedLimit));
                currentSpeedText = currentSpeed;

                isOverSpeed = false;

                // The comparison uses whole numbers and is strict. With a limit of 62, a speed of
                // "62" does nothing and "63" triggers the alarm. A speed equal to the limit
                // matches neither branch, so the current alarm and notification state is left as
                // it is.
                if (Integer.parseInt(currentSpeed) > speedLimit && speedLimit != 0) {

                    isOverSpeed = true;

                    if (mp != null) {
                        // isAlarmStarted is never cleared in this class, so the looping alarm starts
                        // at most once per activity instance.
                        if (!mp.isPlaying() && !isAlarmStarted) {
                            mp.setLooping(true);
                            mp.start();
                            isAlarmStarted = true;
                        }
                    }
                    if (speedlimitdialogclicked == false) {

                        // The notification is posted before the popup is built, which also sets
                        // mNotificationManager, so the button handlers below can cancel
                        // notifications without a null check.
                        createNotification(String.valueOf(speedLimit));
                        LayoutInflater li = LayoutInflater.from(this);
                        View promptsView = li.inflate(R.layout.custompopup, null);

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                this, R.style.AlertDialogStyle);

                        // Use the inflated popup as the dialog's layout
                        alertDialogBuilder.setView(promptsView);

                        // The popup shows the converted limit and takes a new limit as text.
                        final EditText userInput = promptsView
                                .findViewById(R.id.editTextDialogUserInput);

                        TextView limitLabel = promptsView.findViewById(R.id.lim);
                        Log.d("fff", String.valueOf(speedLimit));
                        TextView limitValue = promptsView.findViewById(R.id.spppedlimt);
                        limitLabel.setText(R.string.limt);
                        limitValue.setText(String.valueOf(speedLimit));

                        alertDialogBuilder.setCancelable(true);

                        // setting "set limit" button
                        alertDialogBuilder.setPositiveButton(R.string.setlimit, new DialogInterface.OnClickListener() {
                            // An empty field stores 0, which turns the alert off on the next fix.
                            // Otherwise the typed number is stored together with the current
                            // display unit, so the next fix reads it back without conversion. In
                            // both cases notifications are cleared and a playing alarm is
                            // released.
                            public void onClick(DialogInterface dialog, int id) {
                                if (userInput.getText().toString().isEmpty()) {
                                    SharedPreferenceHelper.getInstance().setIntegerValue(AppConstant.SPEED_LIMIT, 0);
                                } else {


                                    spdLimit = speedLimit;

                                    // The typed limit is stored in the unit the dialog shows it
                                    // in, where the next fix reads it back.
                                    speedLimit = Integer.parseInt(userInput.getText().toString());
                                    SharedPreferenceHelper.getInstance().setIntegerValue(AppConstant.SPEED_LIMIT, speedLimit);
                                    SharedPreferenceHelper.getInstance().setStringValue(AppConstant.SPEED_LIMIT_METER_TYPE,
                                            SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h"));
                                }
                                mNotificationManager.cancelAll();
                                if (mp != null) {
                                    if (mp.isPlaying()) {
                                        try {
                                            mp.stop();
                                            mp.reset();
                                            mp.release();
                                            mp = null;

                                        } catch (Exception e) {

                                            e.printStackTrace();
                                        }
                                    }
                                }
                                isOverSpeed = false;
                                dialog.cancel();

                                Log.d("sslimit", String.valueOf(speedLimit));
                                if (notificationalarm == true) {
                                    createNotification(String.valueOf(speedLimit));
                                }
                            }
                        });

                        // set dismiss button
                        alertDialogBuilder.setNegativeButton(R.string.dismiss,
                                new DialogInterface.OnClickListener() {
                                    // Dismissing closes the popup, clears notifications and
                                    // releases the alarm if it is playing. The stored limit stays
                                    // unchanged, so the next over-limit fix starts no new alarm or
                                    // popup, because both flags are already set.
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            // close the dialog, clear notifications and stop the alarm
                                            mNotificationManager.cancelAll();
                                            if (mp != null) {
                                                if (mp.isPlaying()) {
                                                    try {
                                                        mp.stop();
                                                        mp.reset();
                                                        mp.release();
                                                        mp = null;
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            notificationalarm = false;


                                        }
                                    }
                                });

                        if (notificationalarm == true) {
                            createNotification(String.valueOf(speedLimit));
                        }
                        // create alert dialog
                        speedLimitDialog = alertDialogBuilder.create();

                        // handler to dismiss the dialog automatically
                        Handler handler = new Handler();
                        // Closes the popup automatically after 20000 ms, which is 20 seconds, if
                        // the user has not answered it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (speedLimitDialog != null) {
                                    if (speedLimitDialog.isShowing()) {
                                        speedLimitDialog.dismiss();
                                    }
                                }
                            }
                        }, 20000);

                        // make sure that dialog does not overlap another one
                        if (speedLimitDialog != null && speedLimitDialog.isShowing()) {
                            speedLimitDialog.dismiss();
                        } else {
                            if (speedLimitDialog != null) {
                                if (!isFinishing())
                                    speedLimitDialog.show();
                                speedlimitdialogclicked = true;
                            } else {
                                Toast.makeText(getApplicationContext(), "rotate occur",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                } else if (Integer.parseInt(currentSpeed) < speedLimit && speedLimit != 0) {
                    // Dropping below the limit clears the notification and pauses the alarm
                    // sound.
                    if (mNotificationManager != null)
                        mNotificationManager.cancelAll();
                    if (mp != null && mp.isPlaying())
                        mp.pause();
                }
            }

            // Sends the whole-number speed text, the current unit and the raw fix to EventBus
            // subscribers such as the pager fragments.
            EventBus.getDefault().post(new SpeedDashboadFrafmentModel(currentSpeed, SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h"), location));

            viewModel.setSpeedView(currentSpeed);
            binding.setViewModel(viewModel);


        }


        // DataManager values are taken as km/h and metres. The branches below convert them to the
        // display unit, and for distance they also convert to kilometres first.
        double maxspeed = data.getMaxSpeed();
        double distance1 = data.getDistance();
        double averagespeed = data.getAverageSpeed();
        Log.d("SpeedDebug", "before update: " + averagespeed);
        String type = "km/h";
        String dis = "m";
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("km/h")) {
            type = "km/h";
            // In km/h mode, distances up to 1000 m stay in metres and longer ones switch to km;
            // e.g. 1500 m shows as "1.500km". In mph mode the same 1500 m shows as 0.932 "mi", and
            // in knot mode as 0.810 "kn".
            if (distance1 <= 1000) dis = "m";
            else {
                dis = "km";
                distance1 /= 1000;
            }
        } else if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_TYPE, "km/h").equals("mph")) {
            maxspeed = (maxspeed) * 0.62137119;
            dis = "mi";
            distance1 = (distance1 / 1000) * 0.62137119;
            averagespeed = averagespeed * 0.62137119;
            type = "mi/h";
        } else {
            maxspeed = (maxspeed) * 0.5399568;
            dis = "kn";
            distance1 = (distance1 / 1000) * 0.5399568;
            averagespeed = averagespeed * 0.5399568;
            type = "knot";
        }
        viewModel.setUnitView(type);
        // The unit is appended without a space, as in "36km/h". All three speed units are four
        // characters long, so the half-size span over the last four characters covers exactly the
        // unit.
        maxSpeed = new SpannableString(String.format("%.0f", maxspeed) + type);
        maxSpeed.setSpan(new RelativeSizeSpan(0.5f), maxSpeed.length() - 4, maxSpeed.length(), 0);
        viewModel.setMaxSpeedView(maxSpeed.toString());

        avgSpeed = new SpannableString(String.format("%.0f", averagespeed)
                + type);
        avgSpeed.setSpan(new RelativeSizeSpan(0.5f), avgSpeed.length() - 4, avgSpeed.length(), 0);
        viewModel.setAvgSpeedView(avgSpeed.toString());

        // The raw metre value set here is replaced a few lines further down by the formatted,
        // unit-suffixed string.
        viewModel.setDistanceView(String.valueOf(data.getDistance()));

        distanceSpanable = new SpannableString(String.format("%.3f", distance1) + dis);

        // The span covers the distance unit: "m", "km", "mi" or "kn".
        distanceSpanable.setSpan(new RelativeSizeSpan(0.5f), distanceSpanable.length() - dis.length(), distanceSpanable.length(), 0);
        viewModel.setDistanceView(distanceSpanable.toString());
        binding.setViewModel(viewModel);


        // The static copies are what the summary dialog shows. Only the plain text is kept here,
        // while the span objects go to history.
        avgSpeedText = viewModel.getAvgSpeedView();
        distanceText = viewModel.getDistanceView();
        maxSpeedText = viewModel.getMaxSpeedView();

        Log.d("Test", "onLocationChanged: getspeed" + viewModel.getAvgSpeedView());
        Log.d("Test", "onLocationChangeddistance: " + viewModel.getDistanceView());
        Log.d("Test", "onLocationChangemaxd: " + viewModel.getMaxSpeedView());


    }

    @Override
    public void saveData() {

    }

    @Override
    public void dontSaveData() {

    }

    /**
     * Replaces the default back behaviour with a trip summary dialog, so the activity closes only
     * through the dialog's save or don't-save button. A playing alarm is released first, and the
     * end time is the moment the dialog opens.
     */
    @Override
    public void onBackPressed() {
        if (mp != null) {
            if (mp.isPlaying()) {
                try {
                    mp.stop();
                    mp.reset();
                    mp.release();
                    mp = null;

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        sdf.setTimeZone(Calendar.getInstance().getTimeZone());
        String currentTime = sdf.format(new Date());
        System.out.println(" UHD time is: " + currentTime);
        Log.d("UHD", currentTime);
        Dialog dialog = new Dialog(SpeedDashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.history_save_dialog);
        // The dialog is shown only if the activity is not already finishing.
        if (!isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
        avg_speedvalue = dialog.findViewById(R.id.avg_speedvalue);
        max_speedvalue = dialog.findViewById(R.id.max_speedvalue);
        distancevalue = dialog.findViewById(R.id.distancevalue);
        time = dialog.findViewById(R.id.time);
        endtime = dialog.findViewById(R.id.endtime);


        // Before the first fix has set the static strings, fixed placeholder values are shown.
        if (avgSpeedText == null) {
            avg_speedvalue.setText("0 km/h");
        } else
            avg_speedvalue.setText(avgSpeedText);

        if (maxSpeedText == null) {
            max_speedvalue.setText("0 km/h");
        } else
            max_speedvalue.setText(maxSpeedText);

        if (distanceText == null) {
            distancevalue.setText("0 M");

        } else
            distancevalue.setText(distanceText);
        time.setText(current_time);
        endtime.setText(currentTime);
        Button saveButton = dialog.findViewById(R.id.save_btn);
        Button dontSaveButton = dialog.findViewById(R.id.dont_save_btn);
        Button rate_us_btn = dialog.findViewById(R.id.rate_us_btn);
        // After ExitDialog.mcount reaches 3, the rate-us button is shown and the counter goes back
        // to 0.
        if (ExitDialog.mcount >= 3) {
            rate_us_btn.setVisibility(View.VISIBLE);
            ExitDialog.mcount = 0;
        }
        // Save stores the last span values through HistoryManager, opens HistoryActivity and
        // finishes the dashboard.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryManager.getInstance(SpeedDashboardActivity.this).saveHistoryData(avgSpeed, maxSpeed, distanceSpanable);
                startActivity(new Intent(SpeedDashboardActivity.this, HistoryActivity.class));
                finish();
                dialog.dismiss();
            }
        });
        dontSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpeedDashboardActivity.this, MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity and closes the activities above
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

                dialog.dismiss();
            }
        });
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    /**
     * Posts the over-speed notification under the fixed ID 1, so each call replaces the previous
     * one instead of adding another. On Android O and later, the channel is registered first,
     * because notifications there need a channel, and registering the same channel ID again does
     * not create a duplicate.
     */
    private void createNotification(String speedlimit) {

        // Sets an ID for the notification, so it can be updated
        int NOTIFY_ME_ID = 1;
        NotificationManager notificationManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelName = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);

            notification = new Notification.Builder(this, notificationChannel.getId());

            notification.setContentTitle(getString(R.string.running))
                    .setContentText("Speed limit across the " + speedlimit)
                    .setVibrate(vibrate)
                    .setSound(uri)
                    .setSmallIcon(R.drawable.ic_directions_car)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);

            mNotificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // mId allows you to update the notification later on.
            mNotificationManager.notify(NOTIFY_ME_ID, notification.build());
        } else {
            notification = new Notification.Builder(this);

            notification.setContentTitle(getString(R.string.running))
                    .setContentText("Speed limit across the " + speedlimit)
                    .setVibrate(vibrate)
                    .setSound(uri)
                    .setSmallIcon(R.drawable.ic_directions_car)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);

            mNotificationManager =
                    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // mId allows you to update the notification later on.
            mNotificationManager.notify(NOTIFY_ME_ID, notification.build());
        }
    }

    private void closeActivity() {
        Intent in = new Intent(this, SettingActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(in);
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Sets the title from the page index: 0 Digital, 1 Analog, 2 Map. Any other index leaves the
     * title unchanged.
     */
    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                viewModel.setTitle("Digital");
                break;
            case 1:
                viewModel.setTitle("Analog");
                break;
            case 2:
                viewModel.setTitle("Map");
                break;
        }

        binding.setViewModel(viewModel);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
