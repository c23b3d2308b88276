/*
 * Runs a started foreground service that listens for GPS fixes and shows the latest speed as its
 * ongoing notification's text. onCreate builds the tap intent that reopens SpeedDashboardActivity,
 * posts the first notification, and then registers this object for GPS updates if a location
 * permission is granted. Each fix turns the speed into the unit chosen by the meterType
 * preference. When notificationKey is true, the notification is then rebuilt with that speed.
 * onDestroy unregisters both listeners and removes the notification.
 */
package com.teltavo.speedometer.services;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.teltavo.speedometer.managers.AppPreferences;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.SpeedDashboardActivity;

import java.util.Locale;

public class GpsService extends Service implements LocationListener, GpsStatus.Listener {
    public LocationManager locationManager;
    public PendingIntent contentIntent;
    public Notification.Builder notificationBuilder;
    /**
     * The last fix's speed with its unit, shown as the notification's text.
     */
    public String speed;


    @Override
    public void onLocationChanged(@NonNull Location location) {
        // A fix without a speed leaves speed unchanged, so the notification keeps its previous
        // value.
        if (location.hasSpeed()) {
            if (AppPreferences.getInstance().preferences.getString("meterType", "km/h").equals("km/h")) {
                // getSpeed is in m/s, and 3.6 turns it into km/h, so 10 m/s gives "36 km/h".
                // "%.0f" rounds to a whole number, and Locale.ENGLISH keeps the digits ASCII.
                speed = String.format(Locale.ENGLISH, "%.0f km/h", location.getSpeed() * 3.6);
            } else {
                // 0.62137119 miles per km, so 10 m/s gives 36 × 0.62137119 ≈ 22.37, shown as
                // "22 mph".
                speed = String.format(Locale.ENGLISH, "%.0f mph", location.getSpeed() * 3.6 * 0.62137119);
            }
        }
        // The notification is rebuilt on every fix. It uses the same id each time, so it replaces
        // the earlier one.
        if (AppPreferences.getInstance().preferences.getBoolean("notificationKey", false)) {
            showForegroundNotification(GpsService.this);
        }
    }

    /**
     * Builds a notification whose text is speed, which is null until the first fix that has a
     * speed, and makes the service foreground with it. On Android O and later the builder needs a
     * channel id, so the channel is created first.
     */
    public final void showForegroundNotification(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ensureNotificationChannel(this);
            notificationBuilder = new Notification.Builder(this, channel.getId());
        } else {
            notificationBuilder = new Notification.Builder(context);
        }

        notificationBuilder.setContentTitle(getString(R.string.running))
                .setContentText(speed)
                .setSmallIcon(R.drawable.ic_car)
                .setContentIntent(contentIntent);

        // The constant resource value R.string.noti_id serves as the notification id, so repeated
        // calls update the one notification.
        startForeground(R.string.noti_id, notificationBuilder.build());
    }

    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel ensureNotificationChannel(Context context) {
        // Returns null below O, and the caller in this file checks the version before calling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String defaultId = "default";
        CharSequence defaultName = "Channel name";
        String defaultDescription = "Channel description";
        int defaultImportance = NotificationManager.IMPORTANCE_MIN;

        NotificationChannel channel = new NotificationChannel(defaultId, defaultName, defaultImportance);
        channel.setShowBadge(false);
        channel.setSound(null, null);

        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setImportance(NotificationManager.IMPORTANCE_MIN);
        channel.setDescription(defaultDescription);

        notificationManager.createNotificationChannel(channel);
        return channel;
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
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started and stopped, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        Intent mIntent = new Intent(this, SpeedDashboardActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent = PendingIntent.getActivity(this, 0, mIntent, 0);
        // The notification is posted before location setup, so the service is in the foreground at
        // once, with empty text until a fix arrives.
        showForegroundNotification(this);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Location updates are only requested while a location permission is granted
        if (ContextCompat.checkSelfPermission(GpsService.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(GpsService.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Updates are requested only when the device has a GPS provider. Otherwise no fixes
            // arrive, and the notification text stays empty.
            if (locationManager.getAllProviders().indexOf(LocationManager.GPS_PROVIDER) >= 0) {
                locationManager.addGpsStatusListener(this);
                // Asks for fixes about every 100 ms with no minimum distance, so the speed
                // refreshes even when the device barely moves.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 0, this);
            } else {
                Log.w("MainActivity", "No GPS location provider found. GPS data display will not be available.");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Both listeners are removed so that no callbacks reach the destroyed service, and
        // stopForeground(true) also removes the notification.
        locationManager.removeUpdates(this);
        locationManager.removeGpsStatusListener(this);
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers for updates again.
        return Service.START_STICKY;
    }

    @Override
    public void onGpsStatusChanged(int event) {
    }
}
