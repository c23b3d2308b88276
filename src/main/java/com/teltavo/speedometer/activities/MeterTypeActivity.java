/*
 * Lets the user pick how speed is shown (analog, digital or map), stores the choice in shared
 * preferences and moves on to the next setup screen, finishing itself. Each pick writes
 * speedMeterShow as 1, 0 or 2 together with meterName and selectedView, and tints the chosen icon
 * and label cyan. Analog and digital then route by vehicleType, to dial type selection for cycles
 * and to speed limit settings otherwise, while map goes straight to the dashboard. onCreate shows
 * an interstitial and loads a banner each time the screen is created, and onResume resets every
 * option to white.
 */
package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.teltavo.speedometer.common.PremiumDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.helpers.ActivityAdHelper;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.MeterTypeActivityBinding;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;

public class MeterTypeActivity extends AppCompatActivity {

    private static final String TAG = MeterTypeActivity.class.getSimpleName();
    /**
     * Data binding for activity_meter_type, assigned in onCreate; onClick and onResume both reach
     * views through it.
     */
    public MeterTypeActivityBinding binding;
    public ActivityAdHelper adHelper;

    /**
     * Click handler for this screen's views, and each case logs an analytics event before acting.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_btn:
                Analytics.getInstance().logEvent("MeterTypeActivity_BackButton", "MeterTypeActivity");
                finish();
                break;

            case R.id.iv_ads_btn:
                Analytics.getInstance().logEvent("MeterTypeActivity_AdRemove", "MeterTypeActivity");
                PremiumDialog.show(this);
                break;

            case R.id.analog_btn_layout:
                Analytics.getInstance().logEvent("MeterTypeActivity_AnalogMeter", "MeterTypeActivity");
                AppPreferences.getInstance().preferences.edit().putInt("speedMeterShow", 1).apply();
                AppPreferences.getInstance().preferences.edit().putString("meterName", "Analog").apply();
                AppPreferences.getInstance().preferences.edit().putString("selectedView", "Analog").apply();
                binding.analogIcon.setColorFilter(Color.parseColor("#1ff7f7"));
                binding.analogLabel.setTextColor(Color.parseColor("#1ff7f7"));
                Intent analogIntent;
                // vehicleType defaults to "cycle", so when no vehicle has been stored the dial
                // type route is taken.
                if (AppPreferences.getInstance().preferences.getString("vehicleType", "cycle").equals("cycle")) {
                    analogIntent = new Intent(this, DialTypeActivity.class);
                } else {
                    analogIntent = new Intent(this, SpeedLimitActivity.class);
                }
                startActivity(analogIntent);
                // Finishing removes this screen, so back from the next screen skips the meter
                // picker.
                finish();
                break;
            case R.id.digital_btn_layout:
                Analytics.getInstance().logEvent("MeterTypeActivity_DigitalMeter", "MeterTypeActivity");
                AppPreferences.getInstance().preferences.edit().putInt("speedMeterShow", 0).apply();
                AppPreferences.getInstance().preferences.edit().putString("meterName", "Digital").apply();
                AppPreferences.getInstance().preferences.edit().putString("selectedView", "Digital").apply();
                binding.digitalIcon.setColorFilter(Color.parseColor("#1ff7f7"));
                binding.digitalLabel.setTextColor(Color.parseColor("#1ff7f7"));
                Intent digitalIntent;
                // Same routing as the analog case: cycle or unset goes to dial type, and any other
                // value goes to speed limit.
                if (AppPreferences.getInstance().preferences.getString("vehicleType", "cycle").equals("cycle")) {
                    digitalIntent = new Intent(this, DialTypeActivity.class);
                } else {
                    digitalIntent = new Intent(this, SpeedLimitActivity.class);
                }
                startActivity(digitalIntent);
                finish();
                break;

            case R.id.map_btn_layout:
                Analytics.getInstance().logEvent("MeterTypeActivity_MapLayout", "MeterTypeActivity");
                AppPreferences.getInstance().preferences.edit().putInt("speedMeterShow", 2).apply();
                AppPreferences.getInstance().preferences.edit().putString("meterName", "Map").apply();
                AppPreferences.getInstance().preferences.edit().putString("selectedView", "Map").apply();
                binding.mapIcon.setColorFilter(Color.parseColor("#1ff7f7"));
                binding.mapLabel.setTextColor(Color.parseColor("#1ff7f7"));
                // The map choice does not depend on vehicleType and always opens the dashboard.
                Intent mapIntent = new Intent(this, SpeedDashboardActivity.class);
                startActivity(mapIntent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_meter_type);
        binding.setActivity(this);
        System.gc();

        Analytics.getInstance().logEvent("MeterTypeActivity_Created", "MeterTypeActivity");

        if (AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            binding.removeAdsButton.setVisibility(View.GONE);
        }

        // Set up before onActivityResult can forward results to it.
        adHelper = new ActivityAdHelper(this);
        adHelper.setup();

        // Runs on every creation of this screen, with no open-count condition in this file.
        AdManager.getInstance(this).showInterstitial();
        AdManager.getInstance(this).loadBanner(binding.adContainer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Clears the cyan highlight from all three options each time the screen comes to the
        // front, so no option appears preselected.
        super.onResume();

        binding.analogIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        binding.analogLabel.setTextColor(Color.parseColor("#FFFFFF"));
        binding.digitalIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        binding.digitalLabel.setTextColor(Color.parseColor("#FFFFFF"));
        binding.mapIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        binding.mapLabel.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
