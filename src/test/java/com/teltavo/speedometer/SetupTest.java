/*
 * Walks the trip setup flow screen by screen (trip settings, vehicle type, meter or speedometer
 * type, speed limit and dial type), checking which preference each choice writes and which
 * activity it opens next. Choices pass from screen to screen through shared preferences such as
 * vehicleType, meterName and speedMeterShow, so tests write one of these before starting a screen
 * to pick its branch. Where a test covers several branches, it starts a new activity instance for
 * each. The permission test calls onRequestPermissionsResult directly with a denied result to
 * reach both of its outcomes.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.teltavo.speedometer.activities.DialTypeActivity;
import com.teltavo.speedometer.activities.MeterTypeActivity;
import com.teltavo.speedometer.activities.SpeedDashboardActivity;
import com.teltavo.speedometer.activities.SpeedLimitActivity;
import com.teltavo.speedometer.activities.TripSettingsActivity;
import com.teltavo.speedometer.views.activities.SpeedoMeterTypeActivity;
import com.teltavo.speedometer.views.activities.VehicleTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SetupTest extends AppTestBase {

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void tripSettingsAsksForLocationAndRoutesTheChoices() {
        // HudView is set to true before start, and the next assert shows that opening trip
        // settings resets it to false.
        prefs().edit().putBoolean("HudView", true).apply();
        TripSettingsActivity activity = start(TripSettingsActivity.class);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(prefs().getBoolean("HudView", true));
        // With ads not removed, previous settings opens nothing and shows an alert dialog instead;
        // the next test sets adRemove and gets the dashboard.
        click(activity, R.id.previous_setting_layout);
        assertNull(started(activity));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        // New settings opens VehicleTypeActivity and finishes the trip settings screen.
        click(activity, R.id.new_setting_layout);
        assertEquals(VehicleTypeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previousSettingsGoToTheDashboardOnceAdsAreRemoved() {
        prefs().edit().putBoolean("adRemove", true).apply();
        TripSettingsActivity activity = start(TripSettingsActivity.class);
        assertEquals(View.GONE, activity.tripSettingsBinding.removeAdsLayout.getVisibility());
        click(activity, R.id.previous_setting_layout);
        assertEquals(SpeedDashboardActivity.class.getName(), started(activity));
    }

    @Test
    public void aDeniedPermissionAsksAgainOrOpensTheAppSettings() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // With the permission already granted, starting the screen requests nothing, as the null
        // assert confirms.
        shadowOf(app).grantPermissions(permissions);
        TripSettingsActivity activity = start(TripSettingsActivity.class);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Request code 10 with a denied result and no rationale flag sends the user to the app
        // details settings for the app's own package.
        activity.onRequestPermissionsResult(10, permissions, denied);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.teltavo.speedometer", settings.getDataString());
        // With the rationale flag on, the same denied result asks again instead, which Robolectric
        // records both as a started ACTION_REQUEST_PERMISSIONS intent and as the last requested
        // permission.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[0], true);
        activity.onRequestPermissionsResult(10, permissions, denied);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(permissions[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void vehicleTypeStoresTheVehicleAndOpensTheNextScreen() {
        VehicleTypeActivity cycle = start(VehicleTypeActivity.class);
        // Clicking xyz stores "cycle" and opens SpeedoMeterTypeActivity, while the car layout
        // stores "car" and opens MeterTypeActivity.
        click(cycle, R.id.xyz);
        assertEquals("cycle", prefs().getString("vehicleType", ""));
        assertEquals(SpeedoMeterTypeActivity.class.getName(), started(cycle));
        VehicleTypeActivity car = start(VehicleTypeActivity.class);
        click(car, R.id.carlayout);
        assertEquals("car", prefs().getString("vehicleType", ""));
        assertEquals(MeterTypeActivity.class.getName(), started(car));
        VehicleTypeActivity skip = start(VehicleTypeActivity.class);
        // Skip also opens MeterTypeActivity, and the asserts show the screen is not finishing
        // afterwards.
        click(skip, R.id.skip_btn);
        assertEquals(MeterTypeActivity.class.getName(), started(skip));
        assertFalse(skip.isFinishing());
    }

    @Test
    public void speedoMeterTypeSendsCyclesToTheDialAndCarsToTheLimit() {
        // Started before vehicleType is set to car, this instance takes the non-car route. Across
        // these screens, the stored index is 0 for Digital, 1 for Analog and 2 for Map.
        SpeedoMeterTypeActivity cycle = start(SpeedoMeterTypeActivity.class);
        click(cycle, R.id.analog_btn);
        assertEquals(1, prefs().getInt("speedMeterShow", -1));
        assertEquals("Analog", prefs().getString("meterName", ""));
        assertEquals(DialTypeActivity.class.getName(), started(cycle));
        click(cycle, R.id.map_btn);
        // Fully qualified because the imported SpeedDashboardActivity is a different class in the
        // activities package; the map choice here opens the one in views.activities.
        assertEquals(com.teltavo.speedometer.views.activities.SpeedDashboardActivity.class.getName(), started(cycle));
        // With vehicleType car, digital stores index 0 and opens the speed limit screen instead of
        // the dial picker, and skip opens nothing and finishes.
        prefs().edit().putString("vehicleType", "car").apply();
        SpeedoMeterTypeActivity car = start(SpeedoMeterTypeActivity.class);
        click(car, R.id.digital_btn);
        assertEquals(0, prefs().getInt("speedMeterShow", -1));
        assertEquals(SpeedLimitActivity.class.getName(), started(car));
        click(car, R.id.skip_btn);
        assertNull(started(car));
        assertTrue(car.isFinishing());
    }

    @Test
    public void meterTypeStoresTheMeterAndRoutesByVehicle() {
        MeterTypeActivity cycle = start(MeterTypeActivity.class);
        // Digital writes both selectedView "Digital" and index 0, then goes to the dial picker
        // because no car is stored yet.
        click(cycle, R.id.digital_btn_layout);
        assertEquals("Digital", prefs().getString("selectedView", ""));
        assertEquals(0, prefs().getInt("speedMeterShow", -1));
        assertEquals(DialTypeActivity.class.getName(), started(cycle));
        prefs().edit().putString("vehicleType", "car").apply();
        MeterTypeActivity car = start(MeterTypeActivity.class);
        click(car, R.id.analog_btn_layout);
        assertEquals("Analog", prefs().getString("meterName", ""));
        assertEquals(SpeedLimitActivity.class.getName(), started(car));
        MeterTypeActivity map = start(MeterTypeActivity.class);
        click(map, R.id.map_btn_layout);
        assertEquals(2, prefs().getInt("speedMeterShow", -1));
        assertEquals(SpeedDashboardActivity.class.getName(), started(map));
    }

    @Test
    public void speedLimitNeedsAValueSavesItOrSkipsWithAlertsOff() {
        SpeedLimitActivity activity = start(SpeedLimitActivity.class);
        // An empty field gives the toast and starts nothing.
        click(activity, R.id.btn_save_limit);
        assertEquals("Please enter your Speed Limit", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        // Eleven digits are more than the int maximum of 2147483647, and this input gets the same
        // toast as an empty field and opens nothing.
        activity.speedLimitBinding.limitInput.setText("99999999999");
        click(activity, R.id.btn_save_limit);
        assertEquals("Please enter your Speed Limit", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        // A valid 80 is stored as an int, turns the speed alert on and opens the dial picker.
        activity.speedLimitBinding.limitInput.setText("80");
        click(activity, R.id.btn_save_limit);
        assertEquals(80, prefs().getInt("speedLimit", 0));
        assertTrue(prefs().getBoolean("speedAlertONOFF", false));
        assertEquals(DialTypeActivity.class.getName(), started(activity));
        SpeedLimitActivity skip = start(SpeedLimitActivity.class);
        // Skipping stores the value 60 and turns the alert off.
        click(skip, R.id.tv_skip_btn);
        assertEquals(60, prefs().getInt("speedLimit", 0));
        assertFalse(prefs().getBoolean("speedAlertONOFF", true));
    }

    @Test
    public void dialTypeShowsTheMetersDialsAndStoresTheChoice() {
        // meterName chooses the dial set: Analog gives a first dial made from dial_analog_1, and
        // Digital gives a third dial made from dial_digital_3.
        prefs().edit().putString("meterName", "Analog").apply();
        DialTypeActivity activity = start(DialTypeActivity.class);
        assertEquals(R.drawable.dial_analog_1, shadowOf(activity.firstDialBitmap).getCreatedFromResId());
        // Picking the second dial stores 2 in speedMeterShow and opens the dashboard.
        click(activity, R.id.dial_two);
        assertEquals(2, prefs().getInt("speedMeterShow", -1));
        assertEquals(SpeedDashboardActivity.class.getName(), started(activity));
        prefs().edit().putString("meterName", "Digital").apply();
        assertEquals(R.drawable.dial_digital_3, shadowOf(start(DialTypeActivity.class).thirdDialBitmap).getCreatedFromResId());
    }
}
