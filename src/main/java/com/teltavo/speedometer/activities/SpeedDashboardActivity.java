/*
 * Runs the live trip dashboard: a map fragment or a two-page pager of digital and analog meters,
 * optional mirrored HUD text, a compass driven by the orientation sensor, and over-speed alerts.
 * Speed data arrives through the TripViewModel's LiveData observed in onCreate. Each update
 * refreshes the bound layout; when the speed is over the limit, it also plays a sound, posts a
 * notification, pulses a warning and turns the speed text red. The chosen view, HUD mode and alert
 * switch live in AppPreferences, read in onCreate and written back by the toggles. Back or the
 * stop button turns the view model's figures and the map fragment's route into a Trip and asks
 * whether to save it, and onCreate must run first because every other method uses binding and the
 * fields it sets.
 */
package com.teltavo.speedometer.activities;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentTransaction;

import com.teltavo.speedometer.listeners.MeterPageChangeListener;
import com.teltavo.speedometer.listeners.SpeedLimitDialogListener;
import com.teltavo.speedometer.adapters.MeterPagerAdapter;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.ActivitySpeedDashboardBinding;
import com.teltavo.speedometer.model.Trip;
import com.teltavo.speedometer.fragments.MapMeterFragment;
import com.teltavo.speedometer.fragments.MeterFragment;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;
import com.teltavo.speedometer.events.HudToggleEvent;
import com.teltavo.speedometer.events.SpeedUpdate;
import com.teltavo.speedometer.util.AppShareHelper;
import com.teltavo.speedometer.repository.TripRepository;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import com.teltavo.speedometer.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class SpeedDashboardActivity
        extends AppCompatActivity
        implements SensorEventListener {

    /**
     * Layout binding created in onCreate; all dashboard views are reached through it, so no method
     * here may run before onCreate has set it.
     */
    public ActivitySpeedDashboardBinding binding;
    /**
     * Shared view model from this activity's ViewModel store; onBackPressed reads its averages,
     * maxima, coordinates and start times to build the trip summary.
     */
    public TripViewModel tripViewModel;
    /**
     * Holds only the save-trip dialog, so the lifecycle methods can dismiss it; the speed-limit
     * dialog in onClick is a local variable and is not tracked here.
     */
    public Dialog dialog;
    /**
     * Kept so onBackPressed can pass its tripRoute into the saved Trip.
     */
    public MapMeterFragment mapFragment;
    /**
     * Both meters are the same fragment class; only the "type" argument set in onCreate ("Analog"
     * or "Digital") tells them apart.
     */
    public MeterFragment analogFragment, digitalFragment;
    public MeterPagerAdapter pagerAdapter;
    /**
     * The view that follows currentView in viewName, wrapping from the last entry to the first;
     * the map toggle falls back to it when the stored meter name is "Map".
     */
    public String nextView;
    /**
     * One of the viewName values, compared case-insensitively and persisted as "selectedView".
     */
    public String currentView;
    /**
     * True when the dashboard text is mirrored; persisted as "HudView".
     */
    public boolean showHUD;
    /**
     * Notification-sound player created once in onCreate; MediaPlayer.create returns null when it
     * cannot prepare, so each use checks for null.
     */
    public MediaPlayer mp;
    /**
     * Assigned only when an over-speed notification is posted, so it stays null until then and the
     * cancel calls check it first.
     */
    public NotificationManager notificationManager;
    public Notification.Builder builder;
    /**
     * The order sets the cycle used for nextView: Map, then Digital, then Analog, then back to
     * Map.
     */
    public String[] viewName = {"Map", "Digital", "Analog"};

    public SensorManager sensorManager;
    /**
     * Target angle of the last compass animation, the negated heading without any display offset;
     * the next animation starts from it so the image turns from where it stopped.
     */
    public float currentDegree = 0f;


    /**
     * Replaces the default back handling without calling super, so back never closes the screen
     * directly; it gathers the trip figures, stops the alert sound and shows the save-trip dialog,
     * whose buttons do the finishing.
     */
    @Override
    public void onBackPressed() {

        // Each figure is joined with its unit into display text, which is both what the dialog
        // shows and what the Trip stores.
        String avgSpeed = tripViewModel.avgSpeed + tripViewModel.speedUnit;
        String maxSpeed = tripViewModel.maxSpeed + tripViewModel.speedUnit;
        String currentSpeed = tripViewModel.speedLimit + tripViewModel.speedUnit;
        String totalDistance = tripViewModel.totalDistance + tripViewModel.distanceUnit;
        String startLat = tripViewModel.startLat;
        String startLon = tripViewModel.startLng;
        String stopLat = tripViewModel.endLat;
        String stopLon = tripViewModel.endLng;
        String startDate = tripViewModel.tripDate;
        String startTime = tripViewModel.startTime;
        String startDateTime = tripViewModel.startDateTime;
        // End time and end date-time are taken at this moment, so the trip ends when the summary
        // is requested.
        String endTime = AppShareHelper.getCurrentTime();
        String endDateTime = AppShareHelper.getCurrentDateTime();

        String timeDuration;

        Date date1 = new Date();
        Date date2 = new Date();
        // The pattern must match both startDateTime and AppShareHelper.getCurrentDateTime output;
        // if either fails to parse, the catch below sets the duration to "0".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss yyyy-MM-dd");

        try {
            date1 = format.parse(startDateTime);
            date2 = format.parse(endDateTime);

            // Each unit is the whole part of the millisecond difference, reduced by the next
            // larger unit. For 3,725,000 ms: seconds 3725 % 60 = 5, minutes 62 % 60 = 2, hours 1,
            // days 0, giving "1h 2m 5s".
            long difference = date2.getTime() - date1.getTime();
            long diffSeconds = difference / 1000 % 60;
            long diffMinutes = difference / (60 * 1000) % 60;
            long diffHours = difference / (60 * 60 * 1000);
            long diffDays = difference / (24 * 60 * 60 * 1000);
            // Hours are reduced modulo 24 only after days were computed from the full difference.
            // For 90,061,000 ms: days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1, seconds 1,
            // giving "1d 1h 1m 1s".
            diffHours = diffHours % 24;


            // Picks the largest non-zero unit and prints every smaller unit after it, zeros
            // included; under one second, or when the end parses earlier than the start and every
            // part is zero or negative, the result is "0".
            if (diffDays > 0) {
                timeDuration = diffDays + "d " + diffHours + "h " + diffMinutes + "m " + diffSeconds + "s";
            } else if (diffHours > 0) {
                timeDuration = diffHours + "h " + diffMinutes + "m " + diffSeconds + "s";
            } else if (diffMinutes > 0) {
                timeDuration = diffMinutes + "m " + diffSeconds + "s";
            } else if (diffSeconds > 0) {
                timeDuration = diffSeconds + "s";
            } else timeDuration = "0";


        } catch (Exception ex) {
            ex.printStackTrace();
            timeDuration = "0";
        }
        timeDuration = timeDuration.trim();

        Log.d("testing", "\n avgSpeed " + avgSpeed +
                "\n maxSpeed " + maxSpeed +
                "\n speedLimit " + currentSpeed +
                "\n totalDistance " + totalDistance +
                "\n startLat " + startLat +
                "\n startLng " + startLon +
                "\n endLat " + stopLat +
                "\n endLng " + stopLon +
                "\n tripDate " + startDate +
                "\n startTime " + startTime +
                "\n startDateTime " + startDateTime +
                "\n endTime " + endTime +
                "\n endDateTime " + endDateTime +
                "\n timeDuration " + timeDuration
        );


        // Only a playing sound is stopped and released here; a paused player is left for onDestroy
        // to release.
        if (mp != null && mp.isPlaying()) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Built before the dialog so the save button's listener can capture it; the name is
        // "Trip_" plus the start time and the category is always PERSONAL.
        Trip trip = new Trip(
                "Trip_" + startTime,
                startDate,
                totalDistance
                , avgSpeed,
                maxSpeed
                , startDateTime,
                endDateTime,
                startTime
                , endTime
                , timeDuration,
                startLat,
                startLon,
                stopLat
                , stopLon
                , Trip.TripCategory.PERSONAL,
                mapFragment.tripRoute
        );

        // Stored in the field rather than a local so onPause, onStop and onDestroy can dismiss it.
        dialog = new Dialog(SpeedDashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_trip);

        try {
            // A transparent window background lets the dialog layout's own background define its
            // shape; a missing window is only logged.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These views are looked up in the dialog's own layout, so they must exist in
        // dialog_save_trip.
        TextView maxSpeedTextView = dialog.findViewById(R.id.tv_max_speed);
        TextView avgSpeedTextView = dialog.findViewById(R.id.tv_avg_speed);
        TextView distanceTextView = dialog.findViewById(R.id.tv_distance);
        TextView durationTextView = dialog.findViewById(R.id.tv_duration);

        Button backButton = dialog.findViewById(R.id.btn_back);
        Button saveButton = dialog.findViewById(R.id.btn_save);


        avgSpeedTextView.setText(avgSpeed);
        maxSpeedTextView.setText(maxSpeed);
        distanceTextView.setText(totalDistance);
        durationTextView.setText(timeDuration);

        // Back discards the trip: it returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so a
        // MainActivity already in the task comes forward with the activities above it removed,
        // then finishes this screen and shows an interstitial ad.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpeedDashboardActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                dialog.dismiss();
                AdManager.getInstance(SpeedDashboardActivity.this).showInterstitial();
            }
        });

        // Save inserts the captured trip through a new TripRepository and then opens TripsActivity
        // in place of this screen.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TripRepository tripRepository = new TripRepository(getApplication());
                tripRepository.insert(trip);
                startActivity(new Intent(SpeedDashboardActivity.this, TripsActivity.class));
                finish();
                dialog.dismiss();
            }
        });

        // Skipped when the activity is already finishing, so no dialog is attached to a closing
        // window.
        if (!isFinishing())
            dialog.show();

    }

    /**
     * Handles the dashboard buttons by view id; any id not listed is ignored.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_map_toggle:
                Analytics.getInstance().logEvent("SpeedDashboardActivity_MeterToggle", "SpeedDashboardActivity");

                // Checked means the map is wanted: currentView becomes "Map", and the loop sets
                // nextView to the entry after Map, which is "Digital".
                if (binding.btnMapToggle.isChecked()) {
                    currentView = "Map";

                    for (int i = 0; i < viewName.length; i++) {
                        if (currentView.equalsIgnoreCase(viewName[i])) {
                            if (i == viewName.length - 1) {
                                nextView = viewName[0];
                            } else {
                                nextView = viewName[i + 1];
                            }
                        }
                    }
                    AppPreferences.getInstance().preferences.edit().putString("selectedView", currentView).apply();
                } else {
                    // Unchecked restores the last meter from "meterName" (default "Digital"); if
                    // that value is "Map", the stored nextView is used instead. The loop then
                    // advances nextView, so for "Analog", the last entry, it wraps to "Map".
                    currentView = AppPreferences.getInstance().preferences.getString("meterName", "Digital");
                    if (currentView.equalsIgnoreCase("Map")) {
                        currentView = nextView;
                    }
                    for (int i = 0; i < viewName.length; i++) {
                        if (currentView.equalsIgnoreCase(viewName[i])) {
                            if (i == viewName.length - 1) {
                                nextView = viewName[0];
                            } else {
                                nextView = viewName[i + 1];
                            }
                        }
                    }
                    AppPreferences.getInstance().preferences.edit().putString("selectedView", currentView).apply();
                }

                // Applies the new currentView to the map and pager and re-syncs the toggle's
                // checked state.
                updateMeterVisibility();
                break;

            case R.id.btn_hud_toggle:
                Analytics.getInstance().logEvent("SpeedDashboardActivity_HUDButton", "SpeedDashboardActivity");
                // Reads the toggle's new state; applyHudMode then mirrors the views, saves the
                // setting and broadcasts it.
                showHUD = binding.btnHudToggle.isChecked();
                applyHudMode();
                break;

            case R.id.btn_stop_trip:
                Analytics.getInstance().logEvent("SpeedDashboardActivity_StopTripButton", "SpeedDashboardActivity");
                // The stop button reuses the back-press flow, so both routes show the same save
                // dialog.
                onBackPressed();
                break;

            case R.id.tv_change_limit:
                Analytics.getInstance().logEvent("SpeedDashboardActivity_ChangeLimit", "SpeedDashboardActivity");

                // This dialog is local and shadows the field, so the lifecycle methods do not
                // dismiss it; the positive button hands the edit text and the dialog to
                // SpeedLimitDialogListener.
                Dialog dialog = new Dialog(SpeedDashboardActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_speed_limit);

                try {
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                EditText dialogEditText = dialog.findViewById(R.id.dialog_edit_text);
                Button dialogButton = dialog.findViewById(R.id.dialog_btn_positive);

                dialogButton.setOnClickListener(new SpeedLimitDialogListener(SpeedDashboardActivity.this, dialogEditText, dialog));

                dialog.show();

        }
    }

    /**
     * After any configuration change, reapplies the language saved under "language_code" (default
     * "en") to the app resources, updating them only when their locale differs from the saved one.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String languageToLoad;
        languageToLoad = AppPreferences.getInstance().preferences.getString("language_code", "en");
        Locale locale = new Locale(languageToLoad);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        if (!configuration.locale.equals(locale)) {
            // setLocale exists from API 17; older releases only allow assigning the locale field
            // directly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            resources.updateConfiguration(configuration, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_dashboard);
        binding.setActivity(this);

        // Keeps the display on for as long as the dashboard window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();

        Analytics.getInstance().logEvent("SpeedDashboardActivity_Created", "SpeedDashboardActivity");
        // Records that the app has been opened, so later reads of "isOpenFirstTime" return false.
        AppPreferences.getInstance().preferences.edit().putBoolean("isOpenFirstTime", false).apply();

        // Only the manager is fetched here; the orientation listener is registered in onResume and
        // removed in onPause.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Check HUD mode
        showHUD = AppPreferences.getInstance().preferences.getBoolean("HudView", false);
        binding.btnHudToggle.setChecked(showHUD);

        // Check selected meter view
        currentView = AppPreferences.getInstance().preferences.getString("selectedView", "Digital");
        // The toggle reflects the saved view, and the loop below sets nextView to the entry after
        // it; for example, "Digital" gives "Analog".
        binding.btnMapToggle.setChecked(currentView.equalsIgnoreCase("Map"));

        for (int i = 0; i < viewName.length; i++) {
            if (currentView.equalsIgnoreCase(viewName[i])) {
                if (i == viewName.length - 1) {
                    nextView = viewName[0];
                } else {
                    nextView = viewName[i + 1];

                }

            }
        }
        // For the "cycle" vehicle type, which is also the default when none is saved, the HUD
        // toggle is hidden; for any other type it is shown and pulses.
        if (AppPreferences.getInstance().preferences.getString("vehicleType", "cycle").equals("cycle")) {
            binding.btnHudToggle.setVisibility(View.GONE);
        } else {
            binding.btnHudToggle.setVisibility(View.VISIBLE);
            startVehicleAnimation();
        }

        try {
            // Created once and reused; the catches only log, leaving mp null when creation fails,
            // which the null checks elsewhere handle.
            if (mp == null) {
                mp = MediaPlayer.create(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // executePendingTransactions runs the commit immediately, so the map fragment is attached
        // before the meter pager is set up.
        mapFragment = new MapMeterFragment();
        FragmentTransaction mapFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mapFragmentTransaction.replace(R.id.speed_view_fragment, mapFragment, "mapFragment");
        mapFragmentTransaction.commit();
        getSupportFragmentManager().executePendingTransactions();

        analogFragment = new MeterFragment();
        digitalFragment = new MeterFragment();

        pagerAdapter = new MeterPagerAdapter(getSupportFragmentManager());
        // The meter saved under "meterName" is added first so it becomes page 0 and shows by
        // default; the other meter becomes page 1.
        String meterName = AppPreferences.getInstance().preferences.getString("meterName", "Digital");


        Bundle bundle = new Bundle();
        bundle.putString("type", "Digital");

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "Analog");

        analogFragment.setArguments(bundle2);
        digitalFragment.setArguments(bundle);

        if (meterName.equalsIgnoreCase("Digital")) {
            pagerAdapter.addFragment(digitalFragment, "Digital");
            pagerAdapter.addFragment(analogFragment, "Analog");
        } else {
            pagerAdapter.addFragment(analogFragment, "Analog");
            pagerAdapter.addFragment(digitalFragment, "Digital");
        }

        // With only two pages, an offscreen limit of one keeps both meter fragments alive while
        // swiping.
        binding.meterPager.setOffscreenPageLimit(1);
        binding.meterPager.setCurrentItem(0);
        binding.meterPager.setAdapter(pagerAdapter);

        binding.meterPager.addOnPageChangeListener(new MeterPageChangeListener(this));

        // Needs currentView, read above, to decide whether the map or the pager is visible.
        updateMeterVisibility();

        // Applies the saved mirroring on start; this also writes "HudView" back and posts a
        // HudToggleEvent.
        applyHudMode();

        tripViewModel = new TripViewModel(getApplication());

        // The view model stored in this activity's store, so the meter fragments find the same one
        tripViewModel = ViewModelProviders.of(this).get(TripViewModel.class);

        // Runs on each speed update while this activity is at least started. The binding always
        // gets the update. The alert logic below runs only while "speedAlertONOFF" is true
        // (default true), so with alerts off the colors, sound and broadcast state are left as
        // they were.
        tripViewModel.getSpeedUpdate().observe(this, new Observer<SpeedUpdate>() {
            @Override
            public void onChanged(SpeedUpdate speedUpdate) {
                binding.setSpeedUpdate(speedUpdate);
                if (AppPreferences.getInstance().preferences.getBoolean("speedAlertONOFF", true)) {
                    if (speedUpdate.isOverSpeed) {

                        // Only starts the sound when it is not already playing, so repeated
                        // over-speed updates do not restart it.
                        if (mp != null && !mp.isPlaying()) {
                            mp.start();
                        }

                        // From Android 8.0 a notification needs a channel; re-creating the channel
                        // with the same id on each update does not add duplicates.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationChannel notificationChannel = new NotificationChannel("SpeedoMeter", "SpeedoMeter", NotificationManager.IMPORTANCE_DEFAULT);
                            notificationChannel.setLightColor(Color.GREEN);
                            notificationChannel.setLockscreenVisibility(
                                    Notification.VISIBILITY_PUBLIC);
                            notificationManager.createNotificationChannel(notificationChannel);

                            builder = new Notification.Builder(SpeedDashboardActivity.this,
                                    notificationChannel.getId());
                        } else {
                            builder = new Notification.Builder(SpeedDashboardActivity.this);
                        }
                        builder.setContentTitle(getString(R.string.running))
                                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                .setSmallIcon(R.drawable.ic_car)
                                .setDefaults(Notification.DEFAULT_SOUND);

                        // Saved in the field so the under-limit branch, onStop and onDestroy can
                        // cancel the notification.
                        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        // Uses the fixed id 1, so each over-speed update replaces the same
                        // notification instead of adding another.
                        notificationManager.notify(1, builder.build());


                        binding.overSpeedAlert.setVisibility(View.VISIBLE);

                        // The pulsing is restarted on every over-speed update; the under-limit
                        // branch stops it with clearAnimation.
                        setupZoomInOutAnimation(binding.overSpeedAlert);
                        binding.tvSpeedUnit.setTextColor(getResources().getColor(R.color.red));
                        binding.tvSpeed.setTextColor(getResources().getColor(R.color.red));
                        binding.tvSpeedLimitUnit.setTextColor(getResources().getColor(R.color.red));
                        binding.tvSpeedLimit.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        // When the speed drops back under the limit, all of this app's
                        // notifications are cancelled and the sound is paused and rewound, so the
                        // next over-speed update plays it again.
                        if (notificationManager != null)
                            notificationManager.cancelAll();
                        if (mp != null && mp.isPlaying()) {
                            try {
                                mp.pause();
                                mp.seekTo(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        binding.overSpeedAlert.clearAnimation();
                        binding.overSpeedAlert.setVisibility(View.GONE);
                        binding.tvSpeedUnit.setTextColor(getResources().getColor(R.color.whiteColor));
                        binding.tvSpeed.setTextColor(getResources().getColor(R.color.whiteColor));
                        binding.tvSpeedLimitUnit.setTextColor(getResources().getColor(R.color.whiteColor));
                        binding.tvSpeedLimit.setTextColor(getResources().getColor(R.color.whiteColor));
                    }
                    // Broadcasts the over-speed state as a Boolean on the default EventBus, on
                    // every update while alerts are on.
                    EventBus.getDefault().post(Boolean.valueOf(speedUpdate.isOverSpeed));
                }
            }
        });

    }

    /**
     * Flips the speed, limit, distance, average, maximum and duration text horizontally with
     * scaleX -1 when HUD is on, and restores 1 otherwise, so the figures read correctly when
     * reflected. The HudToggleEvent lets subscribers react to the same state, and the saved
     * "HudView" value is what onCreate reads back.
     */
    public final void applyHudMode() {
        binding.tvSpeed.setScaleX(showHUD ? -1 : 1);

        binding.tvSpeedUnit.setScaleX(showHUD ? -1 : 1);
        binding.tvSpeedLimit.setScaleX(showHUD ? -1 : 1);
        binding.tvSpeedLimitUnit.setScaleX(showHUD ? -1 : 1);
        binding.tvDistance.setScaleX(showHUD ? -1 : 1);
        binding.tvDistanceUnit.setScaleX(showHUD ? -1 : 1);
        binding.tvAvgSpeed.setScaleX(showHUD ? -1 : 1);
        binding.tvMaxSpeed.setScaleX(showHUD ? -1 : 1);
        binding.tvDuration.setScaleX(showHUD ? -1 : 1);

        EventBus.getDefault().post(new HudToggleEvent(showHUD));
        AppPreferences.getInstance().preferences.edit().putBoolean("HudView", showHUD).apply();
    }

    /**
     * Accuracy changes need no handling; the compass uses each reading as it arrives.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        // The player is released whether or not it is playing. onStop has already paused it, and
        // the other steps check their state first, so repeating them has no further effect.
        if (mp != null) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Dismissing the save dialog here keeps it from outliving the activity window.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (notificationManager != null)
            notificationManager.cancelAll();
        super.onDestroy();
    }

    /**
     * Stops sensor updates while the screen is not in the foreground and dismisses the save
     * dialog, so any pause closes the trip summary.
     */
    @Override
    public void onPause() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        sensorManager.unregisterListener(SpeedDashboardActivity.this);
        super.onPause();
    }

    /**
     * Registers the compass listener on the orientation sensor at game rate; below KitKat nothing
     * is registered and the compass never moves.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Turns the orientation heading into a compass animation and a direction label. values[0] is
     * the azimuth in degrees, rounded here. The display rotation adds 0, 90, 180 or 270 to the
     * label angle and shifts both animation ends by the same amount.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {


        float degree = Math.round(event.values[0]);

        RotateAnimation ra;
        int rotationDegree = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                rotationDegree = (int) degree + 0;
                // The image turns opposite to the heading, from the previous target to the new
                // one, pivoting on its centre.
                ra = new RotateAnimation(
                        currentDegree,
                        -degree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                break;
            case Surface.ROTATION_90:
                rotationDegree = (int) degree + 90;
                ra = new RotateAnimation(
                        currentDegree - 90,
                        -degree - 90,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                break;

            case Surface.ROTATION_180:
                rotationDegree = (int) degree + 180;
                ra = new RotateAnimation(
                        currentDegree - 180,
                        -degree - 180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                break;

            case Surface.ROTATION_270:
                rotationDegree = (int) degree + 270;
                ra = new RotateAnimation(
                        currentDegree - 270,
                        -degree - 270,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                break;

            default:
                rotationDegree = (int) degree + 0;
                ra = new RotateAnimation(
                        currentDegree,
                        -degree,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                break;
        }

        // One subtraction suffices because the sum is at most 360 + 270 = 630, which becomes 270.
        // For example, heading 300 on ROTATION_90 gives 390, then 30, labelled "30° NE"; a sum of
        // exactly 360 is kept and labelled N.
        if (rotationDegree > 360) rotationDegree = rotationDegree - 360;
        // create a rotation animation (reverse turn degree degrees)
        ra.setDuration(210);

        // Keep the end state after the animation finishes
        ra.setFillAfter(true);
        // Start the animation
        binding.ivCompass.startAnimation(ra);
        // Stores the un-offset target; each case subtracts its offset from this value again, so
        // while the rotation stays the same the next animation starts exactly where this one
        // ended.
        currentDegree = -degree;
        // Exact multiples of 90 get a single letter; values strictly between them get the
        // intercardinal pair, for example 45 gives "45° NE" and 200 gives "200° SW".
        if (rotationDegree == 0 || rotationDegree == 360)
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " N");
        else if (rotationDegree == 90) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " E");
        } else if (rotationDegree == 180) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " S");
        } else if (rotationDegree == 270) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " W");
        } else if (rotationDegree > 0 && rotationDegree < 90) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " NE");
        } else if (rotationDegree > 90 && rotationDegree < 180) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " SE");
        } else if (rotationDegree > 180 && rotationDegree < 270) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " SW");
        } else if (rotationDegree > 270 && rotationDegree < 360) {
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " NW");
        } else
            binding.tvDirection.setText(rotationDegree + "" + '\u00B0' + " N");

    }

    /**
     * Also cancels all of this app's notifications and dismisses the save dialog whenever the
     * screen is no longer visible.
     */
    @Override
    public void onStop() {
        // The sound is paused and rewound, so over-speed updates play it again after a restart.
        if (mp != null && mp.isPlaying()) {
            try {
                mp.pause();
                mp.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (notificationManager != null)
            notificationManager.cancelAll();
        super.onStop();
    }

    /**
     * Shows either the map container or the meter pager with its indicator, depending on
     * currentView; any other value leaves the visibility as it was. The toggle is re-synced
     * because currentView may come from preferences rather than a click.
     */
    public final void updateMeterVisibility() {

        if (currentView.equalsIgnoreCase("Map")) {
            binding.mapContainer.setVisibility(View.VISIBLE);
            binding.meterPager.setVisibility(View.GONE);
            binding.meterIndicator.setVisibility(View.GONE);
        } else if (currentView.equalsIgnoreCase("Digital") || currentView.equalsIgnoreCase("Analog")) {
            binding.mapContainer.setVisibility(View.GONE);
            binding.meterPager.setVisibility(View.VISIBLE);
            binding.meterIndicator.setVisibility(View.VISIBLE);
        }
        binding.btnMapToggle.setChecked(currentView.equalsIgnoreCase("Map"));
    }

    /**
     * Pulses the HUD toggle between full size and 115% around its centre, one full grow-and-shrink
     * cycle taking one second.
     */
    public void startVehicleAnimation() {
        ScaleAnimation anim = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500); // duration - half a second
        anim.setRepeatCount(Animation.INFINITE); // infinite repeat
        anim.setRepeatMode(Animation.REVERSE); // reverse on each repeat

        binding.btnHudToggle.startAnimation(anim);

    }

    /**
     * The same pulsing as the HUD toggle, applied to any view; the over-speed alert uses it and
     * stops it with clearAnimation.
     */
    public void setupZoomInOutAnimation(View v) {
        ScaleAnimation anim = new ScaleAnimation(1f, 1.15f, 1f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500); // duration - half a second
        anim.setRepeatCount(Animation.INFINITE); // infinite repeat
        anim.setRepeatMode(Animation.REVERSE); // reverse on each repeat

        v.startAnimation(anim);

    }
}
