/*
 * Robolectric tests for the home screen and the screens around it: both splash screens, the play
 * button's two routes, drawer items, share and store links, and back handling with the exit
 * dialog. They also cover the counted premium prompt, ad open-count thresholds, the promoted app
 * read from a JSON file, the consent form, language choice, about and settings. Each test marks
 * consent as already asked unless it turns that back off, and the two system properties the tests
 * set are cleared afterwards.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ListView;

import com.teltavo.speedometer.activities.AboutUsActivity;
import com.teltavo.speedometer.activities.LanguagesActivity;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.activities.SettingsActivity;
import com.teltavo.speedometer.activities.SplashActivity;
import com.teltavo.speedometer.activities.TripSettingsActivity;
import com.teltavo.speedometer.activities.TripsActivity;
import com.teltavo.speedometer.common.ExitDialog;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.views.activities.SplashScreen;
import com.teltavo.speedometer.views.activities.VehicleTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Locale;

public class HomeTest extends AppTestBase {

    @Before
    public void noConsentRequest() {
        // Set before every test; the consent tests put it back to false so home asks.
        prefs().edit().putBoolean("isConsentRequested", true).apply();
    }

    @After
    public void clearDatabaseSetting() {
        // System properties outlive a test in the same JVM, so both are cleared after each one.
        System.clearProperty("firebase.database.url");
        System.clearProperty("consent.location");
    }

    private MainActivity home() {
        return start(MainActivity.class);
    }

    /** Lets the drawer's slide run: it moves on each drawn frame. */
    private static void settle(MainActivity activity) {
        // Draws the whole window into one bitmap 40 times, with 50 ms of looper time between
        // draws. That gives about two seconds of frames for the drawer's slide to run on.
        Bitmap frame = Bitmap.createBitmap(activity.getWindow().getDecorView().getWidth(),
                activity.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(frame));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void splashCountsTheOpenAndOpensHomeAfterThreeSeconds() {
        SplashActivity splash = start(SplashActivity.class);
        // At 2.9 s nothing has started. At 3.1 s home has started, the open count is 1 and the
        // splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertEquals(1, prefs().getInt("appOpenCount", 0));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void olderSplashOpensHomeAfterOneSecond() {
        SplashScreen splash = start(SplashScreen.class);
        // 1.1 s is just past the older splash's one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void playOpensVehicleSetupOnTheFirstOpenAndTripSettingsAfter() {
        MainActivity activity = home();
        click(activity, R.id.tv_play_btn);
        assertEquals(VehicleTypeActivity.class.getName(), started(activity));
        // Once isOpenFirstTime is false, the same button goes to trip settings instead of vehicle
        // setup.
        prefs().edit().putBoolean("isOpenFirstTime", false).apply();
        click(activity, R.id.tv_play_btn);
        assertEquals(TripSettingsActivity.class.getName(), started(activity));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndPages() {
        MainActivity activity = home();
        click(activity, R.id.iv_menu_btn);
        // Frames are drawn so the open slide can run before the check.
        settle(activity);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        click(activity, R.id.layout_about);
        assertEquals(AboutUsActivity.class.getName(), started(activity));
        // Privacy, rate and the two promoted-app images start view intents with no activity
        // component, so their data strings are checked instead.
        click(activity, R.id.layout_privacy);
        assertEquals("https://privacy.example/privacy-policy.htm", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.layout_rate);
        assertEquals("market://details?id=com.teltavo.speedometer", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.iv_ad_dashcam);
        assertEquals("market://details?id=com.ax.dashcam.speedometer", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, R.id.ad_image_1);
        assertEquals("market://details?id=com.digital.speed", shadowOf(activity).getNextStartedActivity().getDataString());
        // The language item also finishes home.
        click(activity, R.id.layout_language);
        assertEquals(LanguagesActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareMoreAppsAndTripsButtons() {
        MainActivity activity = home();
        click(activity, R.id.tv_share_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share button starts a chooser, and the share intent it wraps carries the store link
        // as EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.teltavo.speedometer", share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, R.id.tv_more_app_btn);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/developer"));
        click(activity, R.id.rl_trips_layout);
        assertEquals(TripsActivity.class.getName(), started(activity));
    }

    @Test
    public void backClosesTheDrawerThenAsksThenLeaves() {
        MainActivity activity = home();
        activity.binding.drawerLayout.openDrawer(Gravity.START);
        settle(activity);
        // The first back with the drawer open only closes it; no exit dialog appears.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(activity.exitDialog.dialog.isShowing());
        // mcount is static, so the test compares against its value before the second back rather
        // than against a fixed number.
        int shown = ExitDialog.mcount;
        activity.onBackPressed();
        idle();
        assertTrue(activity.exitDialog.dialog.isShowing());
        assertEquals(shown + 1, ExitDialog.mcount);
        assertFalse(activity.isFinishing());
        // A third back while the dialog shows finishes home.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePremiumPromptComesOnEveryFifthCreate() {
        // Two creates raise premium_dialog to 5 with no dialog. The third shows the prompt and
        // raises the counter to 6.
        home();
        home();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, prefs().getInt("premium_dialog", 0));
        home();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals(6, prefs().getInt("premium_dialog", 0));
        // With adRemove true, a create leaves the counter at 10.
        prefs().edit().putBoolean("adRemove", true).putInt("premium_dialog", 10).apply();
        home();
        assertEquals(10, prefs().getInt("premium_dialog", 0));
    }

    @Test
    public void theBannerAndTheInterstitialWaitForTheirOpenCounts() {
        // At open count 0 the ad container has no child, and at 7 it holds one. At 7 the
        // interstitial still stays unshown on play; at 15 it shows once.
        assertEquals(0, home().binding.adContainer.getChildCount());
        prefs().edit().putInt("appOpenCount", 7).apply();
        MainActivity activity = home();
        assertEquals(1, activity.binding.adContainer.getChildCount());
        click(activity, R.id.tv_play_btn);
        assertEquals(0, AdManager.getInstance(activity).interstitialAd.getShownCount());
        prefs().edit().putInt("appOpenCount", 15).apply();
        click(activity, R.id.tv_play_btn);
        assertEquals(1, AdManager.getInstance(activity).interstitialAd.getShownCount());
    }

    @Test
    public void thePromotedAppComesFromTheDatabaseAndOpensItsLink() throws Exception {
        // A temporary JSON tree with one promoted app under the app's key, holding a link and a
        // gif link.
        File tree = File.createTempFile("database", ".json");
        try (FileWriter out = new FileWriter(tree)) {
            out.write("{\"com_teltavo_speedometer\":{\"a\":{\"reference_application_link\":\"https://apps.example/a\","
                    + "\"reference_application_gif_link\":\"https://apps.example/a.gif\"}}}");
        }
        // The property is set to the file's URI before home is created, and teardown clears it
        // again.
        System.setProperty("firebase.database.url", tree.toURI().toString());
        MainActivity activity = home();
        // The loop sleeps in real time and idles the main looper, up to 100 × 20 ms or about two
        // seconds, until the image has a click listener. Clicking then opens the link from the
        // file.
        for (int i = 0; i < 100 && !activity.binding.gifAdImage.hasOnClickListeners(); i++) {
            Thread.sleep(20);
            idle();
        }
        activity.binding.gifAdImage.performClick();
        assertEquals("https://apps.example/a", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theConsentFormAsksInTheEeaAndStoresTheChoice() {
        prefs().edit().putBoolean("isConsentRequested", false).apply();
        // With consent.location set to eea, home shows the form and marks consent as asked. The
        // form lists three options, and picking index 1 stores true under the npa key.
        System.setProperty("consent.location", "eea");
        MainActivity activity = home();
        idle();
        assertTrue(prefs().getBoolean("isConsentRequested", false));
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        ListView options = ((android.app.AlertDialog) form).getListView();
        assertEquals(3, options.getCount());
        shadowOf(options).performItemClick(1);
        assertTrue(prefs().getBoolean(activity.getString(R.string.npa), false));
    }

    @Test
    public void noConsentFormOutsideTheEea() {
        prefs().edit().putBoolean("isConsentRequested", false).apply();
        // Outside the EEA no dialog appears, yet consent still counts as asked.
        System.setProperty("consent.location", "non_eea");
        home();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs().getBoolean("isConsentRequested", false));
    }

    @Test
    public void savingALanguageAppliesItAndGoesHome() {
        LanguagesActivity activity = start(LanguagesActivity.class);
        ListView list = activity.binding.lvLanguages;
        // populateItems builds the list's rows, so the preselected check box exists and item
        // clicks reach them.
        shadowOf(list).populateItems();
        assertTrue(activity.selectedCheckBox.isChecked());
        // Item 2 gives code es and id 3. Saving applies the Spanish locale to the activity's
        // resources and goes home.
        shadowOf(list).performItemClick(2);
        activity.findViewById(R.id.btn_save_language).performClick();
        assertEquals("es", prefs().getString("language_code", ""));
        assertEquals("3", prefs().getString("language_id", ""));
        assertEquals(new Locale("es"), activity.getResources().getConfiguration().locale);
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void aboutShowsItsPage() {
        AboutUsActivity activity = start(AboutUsActivity.class);
        // The about text is loaded into the web view as data, and the check looks for a phrase in
        // it.
        assertTrue(shadowOf(activity.binding.webView).getLastLoadData().data.contains("Heads up Display"));
    }

    @Test
    public void settingsRemoveAdsShowsThePromptAndBuyingStaysUnpaid() {
        SettingsActivity activity = start(SettingsActivity.class);
        activity.findViewById(R.id.iv_ads_btn).performClick();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt leaves adRemove false, since no purchase completes in the test.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(prefs().getBoolean("adRemove", false));
    }
}
