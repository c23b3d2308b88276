/*
 * Robolectric tests for the older dashboard and its history screen. Fixes one second apart drive
 * readings in km/h, mph and knots. Over-limit fixes ring, notify and open the limit dialog, and
 * the summary's save writes a HistoryTable row that the history screen then lists. Several checks
 * read static fields of the activity class, and an ActivityController drives pause and destroy to
 * see the GPS service start and stop.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.database.DBManager;
import com.teltavo.speedometer.database.HistoryTable;
import com.teltavo.speedometer.services.GpsService;
import com.teltavo.speedometer.views.activities.HistoryActivity;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;
import com.teltavo.speedometer.views.fragments.SpeedDashboadFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OlderDashboardTest extends AppTestBase {

    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void fixesShowSpeedDistanceMaxAndAverageInEachUnit() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        fix(0, 10);
        // 20 m/s gives a max of 72 km/h. 0.0045° of latitude is just under 500 m, so distance
        // shows in metres with three decimals.
        fix(0.0045, 20);
        idle();
        assertEquals("72km/h", text(activity, R.id.max_speed_view));
        assertTrue(text(activity, R.id.distance_view).matches("49[0-9]\\.[0-9]{3}m"));
        // A total of 0.0135° of latitude is just under 1.5 km, so the reading is now in
        // kilometres.
        fix(0.0135, 20);
        assertTrue(text(activity, R.id.distance_view).matches("1\\.49[0-9]km"));
        // The mph button stores mph. The 72 km/h max reads 44.7 mph, shown as 45mi/h, and about
        // 1.5 km is 0.93 mi.
        activity.findViewById(R.id.mph_btn).performClick();
        assertEquals("mph", prefs().getString("meterType", ""));
        fix(0.0136, 20);
        assertEquals("45mi/h", text(activity, R.id.max_speed_view));
        assertTrue(text(activity, R.id.distance_view).matches("0\\.9[0-9]{2}mi"));
        // Setting knot straight in preferences takes effect at the next fix. 72 km/h is 38.9
        // knots, shown as 39knot, and about 1.5 km is 0.82 nautical miles.
        prefs().edit().putString("meterType", "knot").apply();
        fix(0.0137, 20);
        assertEquals("39knot", text(activity, R.id.max_speed_view));
        assertTrue(text(activity, R.id.distance_view).matches("0\\.8[0-9]{2}kn"));
        assertTrue(text(activity, R.id.avg_speed_view).endsWith("knot"));
    }

    @Test
    public void overTheLimitRingsNotifiesAndAsksForANewLimit() {
        prefs().edit().putBoolean("speedAlertONOFF", true).putInt("speedLimit", 50).apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        // 72 km/h is over 50. The static over-speed flag is set, the static player plays, one
        // notification shows and the limit dialog opens.
        fix(0, 20);
        assertTrue(SpeedDashboardActivity.isOverSpeed);
        assertTrue(SpeedDashboardActivity.mp.isPlaying());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        android.support.v7.app.AlertDialog limit = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        // Confirming with nothing typed stores a limit of 0, drops the player and clears the
        // notification.
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, prefs().getInt("speedLimit", -1));
        assertNull(SpeedDashboardActivity.mp);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void slowingDownAfterTheLimitDialogIsCancelledStopsTheAlarm() {
        prefs().edit().putBoolean("speedAlertONOFF", true).putInt("speedLimit", 50).apply();
        start(SpeedDashboardActivity.class);
        fix(0, 20);
        assertTrue(SpeedDashboardActivity.mp.isPlaying());
        // With the dialog cancelled instead of confirmed, a slower fix at 36 km/h stops the alarm.
        ShadowDialog.getLatestDialog().cancel();
        fix(0.001, 10);
        assertFalse(SpeedDashboardActivity.mp.isPlaying());
    }

    @Test
    public void aTypedLimitHoldsAtTheNextFixInTheUnitItWasTypedIn() {
        prefs().edit().putBoolean("speedAlertONOFF", true).putInt("speedLimit", 30).putString("meterType", "knot").apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        fix(0, 10);
        android.support.v7.app.AlertDialog limit = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The stored limit of 30 km/h is shown in knots: 30 / 1.852 ≈ 16.2, so 16. The 10 m/s fix,
        // at 19.4 knots, is over it.
        assertEquals("16", ((TextView) limit.findViewById(R.id.spppedlimt)).getText().toString());
        ((EditText) limit.findViewById(R.id.editTextDialogUserInput)).setText("25");
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The typed 25 counts as knots, so a 10 m/s fix shows as 19 knots and stays under it.
        fix(0.001, 10);
        assertEquals("19", SpeedDashboardActivity.currentSpeedText);
        assertFalse(SpeedDashboardActivity.isOverSpeed);
        activity.findViewById(R.id.kmph_btn).performClick();
        // After the switch to km/h, the limit of 25 knots is about 46.3 km/h. 12 m/s is 43.2 km/h
        // and stays under; 13 m/s is 46.8 km/h and goes over.
        fix(0.002, 12);
        assertFalse(SpeedDashboardActivity.isOverSpeed);
        fix(0.003, 13);
        assertTrue(SpeedDashboardActivity.isOverSpeed);
    }

    @Test
    public void theHudMirrorsForCarsOnly() {
        SpeedDashboardActivity cycle = start(SpeedDashboardActivity.class);
        // With no vehicleType stored, the HUD button is hidden. With car, a click mirrors the
        // max-speed text and the first fragment's speedometer image to scaleX -1, and a second
        // click restores 1.
        assertEquals(View.GONE, cycle.findViewById(R.id.hud_btn).getVisibility());
        prefs().edit().putString("vehicleType", "car").apply();
        SpeedDashboardActivity car = start(SpeedDashboardActivity.class);
        car.findViewById(R.id.hud_btn).performClick();
        assertEquals(-1f, car.findViewById(R.id.max_speed_view).getScaleX(), 0);
        SpeedDashboadFragment page = (SpeedDashboadFragment) car.getSupportFragmentManager().getFragments().get(0);
        assertEquals(-1f, page.getView().findViewById(R.id.imageSpeedometer).getScaleX(), 0);
        car.findViewById(R.id.hud_btn).performClick();
        assertEquals(1f, car.findViewById(R.id.max_speed_view).getScaleX(), 0);
    }

    @Test
    public void thePagesShowDigitalAnalogAndMapWithTheirTitles() {
        // speedMeterShow 1 opens the pager on item 1. After the looper runs, the title follows the
        // page: Map at 2 and Digital at 0.
        prefs().edit().putInt("speedMeterShow", 1).apply();
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        idle();
        assertEquals("Map", text(activity, R.id.title));
        pager.setCurrentItem(0);
        idle();
        assertEquals("Digital", text(activity, R.id.title));
    }

    @Test
    public void pauseSavesTheTripAndStartsTheServiceDestroyStopsIt() {
        // The controller is kept so pause, stop and destroy can be driven one at a time.
        ActivityController<SpeedDashboardActivity> controller = Robolectric.buildActivity(SpeedDashboardActivity.class).setup();
        controller.pause();
        // Pausing writes the data preference, which then contains firstTime, and starts
        // GpsService. Destroying after stop stops the service.
        assertTrue(prefs().getString("data", "").contains("firstTime"));
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        controller.stop().destroy();
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void savingTheSummaryStoresTheRowAndListsItInHistory() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        fix(0, 10);
        fix(0.0045, 20);
        // Back opens the trip summary. Saving writes one row with 72km/h as max and a km/h
        // average, then opens history.
        activity.onBackPressed();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals("72km/h", ((TextView) summary.findViewById(R.id.max_speedvalue)).getText().toString());
        summary.findViewById(R.id.save_btn).performClick();
        List<HistoryTable> rows = DBManager.getInstance(app).historyDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("72km/h", rows.get(0).maxSpeed);
        assertTrue(rows.get(0).avgSpeed.endsWith("km/h"));
        assertEquals(HistoryActivity.class.getName(), started(activity));

        // A new history screen reads the same database, lists the one row and hides nottext.
        HistoryActivity history = start(HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.history_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.nottext).getVisibility());
    }

    @Test
    public void dontSaveGoesHomeAndAnEmptyHistorySaysSo() {
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        activity.onBackPressed();
        // Don't save goes home. A history screen started afterwards finds no rows and shows
        // nottext.
        ShadowDialog.getLatestDialog().findViewById(R.id.dont_save_btn).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals(View.VISIBLE, start(HistoryActivity.class).findViewById(R.id.nottext).getVisibility());
    }

    @Test
    public void aDisabledGpsPromptLeavesTheDashboardShowingWithoutPlayServices() {
        // With the GPS provider disabled the dashboard still comes up, showing 0 km/h and 0 M.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SpeedDashboardActivity activity = start(SpeedDashboardActivity.class);
        assertEquals("0 km/h", text(activity, R.id.max_speed_view));
        assertEquals("0 M", text(activity, R.id.distance_view));
    }
}
