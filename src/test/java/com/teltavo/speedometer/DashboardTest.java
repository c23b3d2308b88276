/*
 * Robolectric tests for the trip dashboard, the dial picker and the GPS service. Each test grants
 * fine location, starts the screen, feeds fixes through fix, and reads the shown text,
 * preferences, dialogs or database rows. Preferences written before start set the units, limit,
 * vehicle type and dial the tests expect.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavo.speedometer.activities.DialTypeActivity;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.activities.SpeedDashboardActivity;
import com.teltavo.speedometer.activities.TripsActivity;
import com.teltavo.speedometer.model.Trip;
import com.teltavo.speedometer.services.GpsService;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

public class DashboardTest extends AppTestBase {

    @Before
    public void grantLocation() {
        // Granted before every test so the screens and the service under test may take fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void fixesShowSpeedDistanceAndAveragesInKmh() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        // Two fixes one second apart. 20 m/s × 3.6 = 72 km/h for current and max speed. 0.009° of
        // latitude is about one kilometre, shown as 1.00. That kilometre over one second averages
        // roughly 3600 km/h, hence the 35xx–36xx pattern.
        fix(0, 10);
        fix(0.009, 20);
        assertEquals("72", text(activity, R.id.tv_speed));
        assertEquals("km/h", text(activity, R.id.tv_speed_unit));
        assertEquals("1.00", text(activity, R.id.tv_distance));
        assertEquals("km", text(activity, R.id.tv_distance_unit));
        assertEquals("72 km/h", text(activity, R.id.tv_max_speed));
        assertTrue(text(activity, R.id.tv_avg_speed).matches("3[5-6][0-9][0-9] km/h"));
        assertEquals("0:00:01", text(activity, R.id.tv_duration));
    }

    @Test
    public void theDialPickedOnTheDialScreenShowsOnItsMeterPage() {
        // The meterName preference selects which page the third dial should change. The analog
        // gauge is checked first, through the drawable name ShadowCanvas records, then the digital
        // ImageView's source resource.
        prefs().edit().putString("meterName", "Analog").apply();
        Canvas gauge = new Canvas();
        pickDialThree().analogFragment.gauge.draw(gauge);
        assertTrue(ShadowCanvas.visualize(gauge).contains("dial_analog_3"));
        prefs().edit().putString("meterName", "Digital").apply();
        ImageView dial = pickDialThree().digitalFragment.getView().findViewById(R.id.iv_meter_dial);
        assertEquals(R.drawable.dial_digital_3, shadowOf(dial.getDrawable()).getCreatedFromResId());
    }

    private SpeedDashboardActivity pickDialThree() {
        DialTypeActivity dials = start(DialTypeActivity.class);
        dials.findViewById(R.id.dial_three).performClick();
        // The dashboard is started with the very intent the dial screen fired, so whatever it
        // carries reaches the dashboard.
        return start(SpeedDashboardActivity.class, shadowOf(dials).getNextStartedActivity());
    }

    @Test
    public void fixesShowMilesWhenTheMeterIsMph() {
        prefs().edit().putString("meterType", "mph").apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        // 10 m/s is 36 km/h or 22.37 mph, shown as 22. About 1.0 km is 0.62 mi.
        fix(0, 10);
        fix(0.009, 10);
        assertEquals("22", text(activity, R.id.tv_speed));
        assertEquals("mph", text(activity, R.id.tv_speed_unit));
        assertEquals("0.62", text(activity, R.id.tv_distance));
        assertEquals("mi", text(activity, R.id.tv_distance_unit));
    }

    @Test
    public void overTheLimitAlertsBelowItClearsAndOverItAgainAlertsAgain() {
        // The base class registers a 1 s sound. This 10 s one is still playing when the next fix
        // comes a second later. So the later not-playing check shows that the slow fix stopped it,
        // not that the sound ran out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        prefs().edit().putInt("speedLimit", 50).apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // 72 km/h is over the limit of 50, which brings sound, the alert view, red speed text and
        // one notification.
        fix(0, 20);
        assertTrue(activity.mp.isPlaying());
        assertEquals(View.VISIBLE, activity.binding.overSpeedAlert.getVisibility());
        assertEquals(app.getResources().getColor(R.color.red), activity.binding.tvSpeed.getCurrentTextColor());
        assertEquals(1, shadowOf(notifications).size());
        // 36 km/h is under 50, so every alert signal clears.
        fix(0, 10);
        assertEquals(View.GONE, activity.binding.overSpeedAlert.getVisibility());
        assertEquals(app.getResources().getColor(R.color.whiteColor), activity.binding.tvSpeed.getCurrentTextColor());
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(activity.mp.isPlaying());
        // A second crossing of the limit must start the sound again.
        fix(0, 20);
        assertTrue(activity.mp.isPlaying());
    }

    @Test
    public void alertsStayOffWhenSwitchedOff() {
        // The same 72 km/h over a limit of 50, but with the switch preference off.
        prefs().edit().putInt("speedLimit", 50).putBoolean("speedAlertONOFF", false).apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        fix(0, 20);
        assertEquals(View.GONE, activity.binding.overSpeedAlert.getVisibility());
    }

    @Test
    public void theLimitDialogSetsANewLimitAndKeepsTheOldOneWhenEmpty() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        activity.findViewById(R.id.tv_change_limit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("90");
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(90, prefs().getInt("speedLimit", 0));
        assertEquals(90, activity.tripViewModel.speedLimit);
        activity.findViewById(R.id.tv_change_limit).performClick();
        // Confirming with the field left empty keeps 90 as the limit.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
        assertEquals(90, activity.tripViewModel.speedLimit);
    }

    @Test
    public void theMapToggleCyclesTheViews() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        assertEquals(View.VISIBLE, activity.binding.meterPager.getVisibility());
        activity.binding.btnMapToggle.performClick();
        // The first toggle moves from the meters to the map and records Map as the selected view.
        assertEquals("Map", prefs().getString("selectedView", ""));
        assertEquals(View.VISIBLE, activity.binding.mapContainer.getVisibility());
        assertEquals(View.GONE, activity.binding.meterPager.getVisibility());
        // With meterName set to Map, the next toggle leaves the map and lands on Digital, with
        // Analog queued next. Swiping the pager to item 1 then stores Analog as the meter name.
        prefs().edit().putString("meterName", "Map").apply();
        activity.binding.btnMapToggle.performClick();
        assertEquals("Digital", activity.currentView);
        assertEquals("Analog", activity.nextView);
        assertEquals(View.GONE, activity.binding.mapContainer.getVisibility());
        activity.binding.meterPager.setCurrentItem(1);
        assertEquals("Analog", prefs().getString("meterName", ""));
    }

    @Test
    public void theHudMirrorsTheValuesForCarsAndIsHiddenForCycles() {
        // With no vehicleType stored the toggle is hidden; car shows it.
        assertEquals(View.GONE, start(SpeedDashboardActivity.class).binding.btnHudToggle.getVisibility());
        prefs().edit().putString("vehicleType", "car").apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        activity.binding.btnHudToggle.performClick();
        // Mirroring is a horizontal flip: scaleX becomes -1 on both the speed text and the gauge,
        // and HudView is saved as true. A second click brings the scale back to 1.
        assertEquals(-1f, activity.binding.tvSpeed.getScaleX(), 0);
        assertEquals(-1f, activity.analogFragment.gauge.getScaleX(), 0);
        assertTrue(prefs().getBoolean("HudView", false));
        activity.binding.btnHudToggle.performClick();
        assertEquals(1f, activity.binding.tvSpeed.getScaleX(), 0);
    }

    @Test
    public void theCompassShowsTheHeading() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        // An orientation reading of 135.4° shows as the whole degree 135 with SE, and 270° gives
        // W.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{135.4f, 0, 0}).build());
        assertEquals("135° SE", text(activity, R.id.tv_direction));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(orientation).setValues(new float[]{270f, 0, 0}).build());
        assertEquals("270° W", text(activity, R.id.tv_direction));
    }

    @Test
    public void stoppingShowsTheSummaryAndSaveStoresTheTrip() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        fix(0, 10);
        // These are the same two fixes as in the first test, so the summary shows 72km/h and
        // 1.00km, here with no space before the unit.
        fix(0.009, 20);
        activity.findViewById(R.id.btn_stop_trip).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("72km/h", ((TextView) summary.findViewById(R.id.tv_max_speed)).getText().toString());
        assertEquals("1.00km", ((TextView) summary.findViewById(R.id.tv_distance)).getText().toString());
        summary.findViewById(R.id.btn_save).performClick();
        assertEquals(TripsActivity.class.getName(), started(activity));
        // A new TripViewModel reads the stored trips back through its DAO. The saved trip keeps
        // the distance text and both fixes as route points, the second at latitude 0.009.
        List<Trip> trips = new TripViewModel(app).tripDao.getAllSortedByDate();
        assertEquals(1, trips.size());
        assertEquals("1.00km", trips.get(0).distance);
        assertEquals(2, trips.get(0).routePoints.size());
        assertEquals(0.009, trips.get(0).routePoints.get(1).latitude, 1e-9);
    }

    @Test
    public void backFromTheSummaryGoesHomeWithoutSaving() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        // Back on the dashboard opens the same summary. Its back button goes home, finishes the
        // dashboard and saves nothing.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_back).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
        assertTrue(new TripViewModel(app).tripDao.getAllSortedByDate().isEmpty());
    }

    @Test
    public void theGpsServiceRunsInTheForegroundWhileItTakesFixes() {
        prefs().edit().putBoolean("notificationKey", true).apply();
        // create alone puts the service in the foreground with the running title, before any fix.
        ServiceController<GpsService> service = Robolectric.buildService(GpsService.class).create();
        assertEquals(app.getString(R.string.running),
                shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        fix(0, 10);
        assertEquals(R.string.noti_id, shadowOf(service.get()).getLastForegroundNotificationId());
        // After a 10 m/s fix, the foreground notification, with the noti_id resource value as its
        // id, reads 10 × 3.6 = 36 km/h.
        assertEquals("36 km/h", shadowOf(service.get()).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.destroy();
        // Destroying the service takes it out of the foreground.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }
}
