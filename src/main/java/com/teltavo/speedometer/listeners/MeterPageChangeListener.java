/*
 * Keeps the stored meter and the dashboard's currentView in step with the pager: on each page
 * selection, the adapter's title for that position is saved under "meterName" and set on the
 * activity.
 */
package com.teltavo.speedometer.listeners;

import android.support.v4.view.ViewPager;

import com.teltavo.speedometer.activities.SpeedDashboardActivity;
import com.teltavo.speedometer.managers.AppPreferences;

/**
 * The meter page turned to becomes the stored meter ("meterName") and the dashboard's view.
 */
public class MeterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final SpeedDashboardActivity activity;

    public MeterPageChangeListener(SpeedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // String.valueOf turns a null title into the text "null" rather than throwing.
        String meter = String.valueOf(activity.pagerAdapter.getPageTitle(position));
        // apply writes asynchronously, so the page change does not wait on disk.
        AppPreferences.getInstance().preferences.edit().putString("meterName", meter).apply();
        activity.currentView = meter;
    }
}
