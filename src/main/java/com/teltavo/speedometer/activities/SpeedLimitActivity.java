/*
 * Lets the user store a speed alert limit before moving on to DialTypeActivity. The layout calls
 * onClick, which handles four buttons. Save parses the typed limit and stores it with
 * speedAlertONOFF set to true. Skip stores the alert as off with a limit of 60. Back just
 * finishes, and the ads button opens PremiumDialog. Save and skip both start DialTypeActivity and
 * finish this screen, so Back from there does not return here. onCreate binds the layout, hides
 * the ads button when adRemove is set, and sets up the ad helper and banner.
 */
package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.teltavo.speedometer.common.PremiumDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.SpeedLimitBinding;
import com.teltavo.speedometer.helpers.ActivityAdHelper;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;

public class SpeedLimitActivity extends AppCompatActivity {

    private static final String TAG = SpeedLimitActivity.class.getSimpleName();
    public SpeedLimitBinding speedLimitBinding;
    public ActivityAdHelper speedLimitHelper;

    /**
     * The view id picks the branch. The switch has no default, so an id not listed here does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_limit:
                Analytics.getInstance().logEvent("SpeedLimitActivity_SaveLimitButton", "SpeedLimitActivity");

                // Empty input keeps the user on this screen and stores no limit, and the alert flag
                // is only written once a limit is saved.
                if(speedLimitBinding.limitInput.getText()!=null && speedLimitBinding.limitInput.getText().toString().isEmpty()){
                    Toast.makeText(getApplicationContext(),"Please enter your Speed Limit",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The field text is parsed as a decimal int with no range applied here. Text that
                // is not a number, or is too large for an int, keeps the user here with the toast.
                int limit;
                try {
                    limit = Integer.parseInt(String.valueOf(speedLimitBinding.limitInput.getText()));
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(),"Please enter your Speed Limit",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each key gets its own editor and apply() call. apply() updates the in-memory
                // SharedPreferences at once and writes to disk later, so the next screen already
                // reads both values.
                AppPreferences.getInstance().preferences.edit().putBoolean("speedAlertONOFF", true).apply();
                AppPreferences.getInstance().preferences.edit().putInt("speedLimit", limit).apply();
                startActivity(new Intent(this, DialTypeActivity.class));
                finish();
                return;

            case R.id.tv_skip_btn:
                Analytics.getInstance().logEvent("SpeedLimitActivity_SkipButtonPressed", "SpeedLimitActivity");

                AppPreferences.getInstance().preferences.edit().putBoolean("speedAlertONOFF", false).apply();
                // Skipping still stores a speedLimit of 60, so later reads of that key find a
                // value. The alert flag is written as false.
                AppPreferences.getInstance().preferences.edit().putInt("speedLimit", 60).apply();
                startActivity(new Intent(this, DialTypeActivity.class));
                finish();
                return;

            case R.id.tv_back_btn:
                Analytics.getInstance().logEvent("SpeedLimitActivity_BackButton", "SpeedLimitActivity");
                finish();
                return;

            case R.id.iv_ads_btn:
                Analytics.getInstance().logEvent("SpeedLimitActivity_AdRemoveButton", "SpeedLimitActivity");


                PremiumDialog.show(this);

                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        speedLimitBinding = DataBindingUtil.setContentView(this, R.layout.activity_speed_limit);
        speedLimitBinding.setLifecycleOwner(this);
        System.gc();
        Analytics.getInstance().logEvent("SpeedLimitActivity_Created", "SpeedLimitActivity");


        // adRemove defaults to false, so the ads button stays visible until that flag has been
        // stored as true.
        if(AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            speedLimitBinding.adsButton.setVisibility(View.GONE);
        }



         speedLimitHelper= new ActivityAdHelper(this);
        speedLimitHelper.setup();


        // The banner goes into adContainer from the binding, so this call must follow
        // setContentView above.
        AdManager.getInstance(this).loadBanner(speedLimitBinding.adContainer);

    }
}
