/*
 * Settings screen that inflates its layout without data binding and logs a creation event. It
 * handles one click, the remove-ads button, by logging it and showing the premium dialog.
 */
package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.support.v7.app.AppCompatActivity;

import com.teltavo.speedometer.common.PremiumDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;

public class SettingsActivity extends AppCompatActivity {

    private static final String TAG = SettingsActivity.class.getSimpleName();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        // Views other than the remove-ads button fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_ads_btn:
                Analytics.getInstance().logEvent("SettingsActivity_AdRemove", "SettingsActivity");
                PremiumDialog.show(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        System.gc();

        Analytics.getInstance().logEvent("SettingsActivity_Created", "SettingsActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
