/*
 * Checks that when adRemove is set before a screen starts, the meter type screen adds no child to
 * its ad container, hides that container, and the interstitial from AdManager.getInstance has been
 * shown zero times.
 */
package com.teltavo.speedometer;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.teltavo.speedometer.activities.MeterTypeActivity;
import com.teltavo.speedometer.managers.AdManager;

import org.junit.Test;

public class SharedServicesTest extends AppTestBase {

    @Test
    public void noAdLoadsOrShowsWhileAdsAreRemoved() {
        prefs().edit().putBoolean("adRemove", true).apply();
        MeterTypeActivity activity = start(MeterTypeActivity.class);
        assertEquals(0, activity.binding.adContainer.getChildCount());
        assertEquals(View.GONE, activity.binding.adContainer.getVisibility());
        assertEquals(0, AdManager.getInstance(activity).interstitialAd.getShownCount());
    }
}
