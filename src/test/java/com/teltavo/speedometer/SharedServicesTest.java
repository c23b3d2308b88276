package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.activities.MeterTypeActivity;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.viewmodel.TripViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SharedServicesTest extends AppTestBase {

    @Test
    public void aChoiceStoredByAnOlderScreenIsReadByTheProgram() {
        SharedPreferenceHelper.getInstance().setStringValue(AppConstant.METER_TYPE, "mph");
        assertEquals("mph", new TripViewModel(app).speedUnit);
    }

    @Test
    public void removeAdsShowsThePromptAndThePurchaseStaysUnpaid() {
        prefs().edit().putBoolean("isConsentRequested", true).apply();
        MainActivity activity = start(MainActivity.class);
        activity.binding.removeAdsButton.performClick();
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        activity.adHelper.handleActivityResult(32459, 0, null);
        assertFalse(prefs().getBoolean("adRemove", false));
    }

    @Test
    public void noAdLoadsOrShowsWhileAdsAreRemoved() {
        prefs().edit().putBoolean("adRemove", true).apply();
        MeterTypeActivity activity = start(MeterTypeActivity.class);
        assertEquals(0, activity.binding.adContainer.getChildCount());
        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
        assertEquals(0, AdManager.getInstance(activity).interstitialAd.getShownCount());
    }

    @Test
    public void adsLoadAndShowWithoutThePurchase() {
        MeterTypeActivity activity = start(MeterTypeActivity.class);
        assertTrue(((AdView) activity.binding.adContainer.getChildAt(0)).isLoaded());
        assertEquals(1, AdManager.getInstance(activity).interstitialAd.getShownCount());
    }
}
