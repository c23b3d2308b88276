/*
 * Drives the settings screen through its buttons, view pager and navigation drawer, and checks
 * what each action writes to shared preferences, which screen it opens and how button colours
 * change. Before each test, the consent prompt is marked as already requested and fine location is
 * granted, so a test starts past both unless it undoes one. After each test, the consent location
 * system property that one test sets is cleared. The helpers either click a view or pass a drawer
 * menu item straight to the activity's selection handler, so each assert runs right after the
 * action.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.teltavo.speedometer.activities.SpeedLimitActivity;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.views.activities.HistoryActivity;
import com.teltavo.speedometer.views.activities.SettingActivity;
import com.teltavo.speedometer.views.activities.SpeedDashboardActivity;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AppTestBase {

    @Before
    public void consentAlreadyAsked() {
        // Marks the first-time consent request as already made before any activity starts; the key
        // is a literal and must match the one the app reads.
        SharedPreferenceHelper.getInstance().setBooleanValue("is_consent_first_time_requested", true);
        // Granted for every test here; theLocationPermissionIsAskedWhenMissing revokes it before
        // starting the screen so that the request becomes visible.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void clearLocationSetting() {
        // Removes the property set in privacyResetsConsentAndAsksAgain, so tests that run after
        // it, in any order, start without it.
        System.clearProperty("consent.location");
    }

    private static void click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void select(SettingActivity activity, int itemId) {
        // The item is looked up in the navigation view's own menu and handed to
        // onNavigationItemSelected directly, so no drawer has to be opened or touched.
        MenuItem item = ((android.support.design.widget.NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().findItem(itemId);
        activity.onNavigationItemSelected(item);
    }

    @Test
    public void unitButtonsStoreTheUnitAndHighlightIt() {
        SettingActivity activity = start(SettingActivity.class);
        Button kmph = activity.findViewById(R.id.kmph_btn), mph = activity.findViewById(R.id.mph_btn);
        // textColor marks the selected unit: km/h holds it at start, mph takes it after its click,
        // and choosing knot turns mph back to whiteColor.
        int highlight = app.getResources().getColor(R.color.textColor);
        assertEquals(highlight, kmph.getCurrentTextColor());
        click(activity, R.id.mph_btn);
        assertEquals("mph", prefs().getString("meterType", ""));
        assertEquals(highlight, mph.getCurrentTextColor());
        click(activity, R.id.knot_btn);
        assertEquals("knot", prefs().getString("meterType", ""));
        assertEquals(app.getResources().getColor(R.color.whiteColor), mph.getCurrentTextColor());
    }

    @Test
    public void notificationAndTrackingToggleTheirKeys() {
        SettingActivity activity = start(SettingActivity.class);
        click(activity, R.id.notification_btn);
        // A default of false means this passes only if the click actually wrote true.
        assertTrue(prefs().getBoolean(AppConstant.NOTIFICATION_KEY, false));
        click(activity, R.id.notification_btn);
        // The default is true here, so a false result proves the second click wrote false rather
        // than leaving the key absent.
        assertEquals(false, prefs().getBoolean(AppConstant.NOTIFICATION_KEY, true));
        click(activity, R.id.map_tracking_btn);
        assertTrue(prefs().getBoolean(AppConstant.TRACKING_KEY, false));
        assertEquals(app.getResources().getColor(R.color.textColor), ((Button) activity.findViewById(R.id.map_tracking_btn)).getCurrentTextColor());
    }

    @Test
    public void thePagerStoresTheMeterAndShowsItsTitle() {
        SettingActivity activity = start(SettingActivity.class);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Only the pager page was changed, with no click, so the page-change path alone must store
        // index 2, the name "Map" and the title text.
        assertEquals(2, prefs().getInt("speedMeterShow", -1));
        assertEquals("Map", prefs().getString("meterName", ""));
        assertEquals("Map", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The fragment at list index 2 is taken as the page at pager position 2, and its
        // title_image must come from map_icon.
        android.widget.ImageView page = activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.title_image);
        assertEquals(R.drawable.map_icon, shadowOf(page.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startAndTheLimitButtonOpenTheirScreens() {
        SettingActivity activity = start(SettingActivity.class);
        // The button with id save_track_btn opens the dashboard, and the limit button opens
        // SpeedLimitActivity with viewType "activity".
        click(activity, R.id.save_track_btn);
        assertEquals(SpeedDashboardActivity.class.getName(), started(activity));
        click(activity, R.id.speed_limit_btn);
        Intent limit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedLimitActivity.class.getName(), limit.getComponent().getClassName());
        assertEquals("activity", limit.getStringExtra("viewType"));
    }

    @Test
    public void theLocationPermissionIsAskedWhenMissing() {
        // Undoes the grant from the before-step, so starting the screen must request
        // ACCESS_FINE_LOCATION.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SettingActivity activity = start(SettingActivity.class);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void drawerItemsShareRateMoreAppsHistoryAndAlarm() {
        SettingActivity activity = start(SettingActivity.class);
        // Each item is checked against the next started intent: share goes through a chooser, rate
        // uses a market details URI, more apps points at the developer store page, history and
        // alarm open their screens, and the speedometer item starts nothing.
        select(activity, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        select(activity, R.id.rate_us);
        assertEquals("market://details?id=com.teltavo.speedometer", shadowOf(activity).getNextStartedActivity().getDataString());
        select(activity, R.id.more_apps);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/developer"));
        select(activity, R.id.history);
        assertEquals(HistoryActivity.class.getName(), started(activity));
        select(activity, R.id.speed_alarm);
        assertEquals(SpeedLimitActivity.class.getName(), started(activity));
        select(activity, R.id.gps_speedometer);
        assertEquals(null, started(activity));
    }

    @Test
    public void privacyResetsConsentAndAsksAgain() {
        // The property is set before the activity starts and is cleared in the after-step. A
        // PERSONALIZED status gives the privacy item a stored consent to reset.
        System.setProperty("consent.location", "eea");
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        SettingActivity activity = start(SettingActivity.class);
        select(activity, R.id.privacy_policy);
        // Placed between the selection and the asserts, so the UNKNOWN status and the latest
        // dialog are read after it returns.
        idle();
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(app).getConsentStatus());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
