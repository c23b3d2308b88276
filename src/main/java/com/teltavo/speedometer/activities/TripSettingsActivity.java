/*
 * Asks for fine location, shows ad elements unless ads are removed, and sends the user either to
 * the dashboard with previous settings or to VehicleTypeActivity for new ones. onCreate resets the
 * HudView flag and checks each entry of permissions. If any is missing, it requests them all.
 * onRequestPermissionsResult handles a denial by asking again or by opening the app's system
 * settings page. onActivityResult forwards results to tripSettingsHelper, which onCreate creates.
 */
package com.teltavo.speedometer.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.teltavo.speedometer.common.PremiumDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.views.activities.VehicleTypeActivity;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.TripSettingsBinding;
import com.teltavo.speedometer.helpers.ActivityAdHelper;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;

public class TripSettingsActivity extends AppCompatActivity {


    private static final String TAG = TripSettingsActivity.class
            .getSimpleName();

    public TripSettingsBinding tripSettingsBinding;

    public ActivityAdHelper tripSettingsHelper;

    /**
     * Code 10 goes with every permission request made here. The result handler does not compare
     * it, so any permission result reaching this activity gets the same denial handling.
     */
    public int requestCode = 10;

    public String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripSettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_trip_setting);
        tripSettingsBinding.setLifecycleOwner(this);
        System.gc();
        Analytics.getInstance().logEvent("TripSettings_Created", "TripSettings");


        // Each visit writes HudView as false, replacing whatever value was stored earlier.
        AppPreferences.getInstance().preferences.edit().putBoolean("HudView", false).apply();


        // adRemove hides adContainer here and removeAdsLayout further down. showBanner is still
        // called either way.
        if(AppPreferences.getInstance().preferences.getBoolean("adRemove", false)){

            tripSettingsBinding.adContainer.setVisibility(View.GONE);
        }



        tripSettingsHelper = new ActivityAdHelper(this);
        tripSettingsHelper.setup();


        // Starts true and ANDs in each check, so a single missing permission makes it false. With
        // only fine location listed, it equals that one check.
        boolean isPermissionsGranted = true;
        for (String i : permissions) {
            isPermissionsGranted &= ContextCompat.checkSelfPermission(this, i) == PackageManager.PERMISSION_GRANTED;
        }
        if (!isPermissionsGranted) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }


        AdManager.getInstance(this).showBanner(this, tripSettingsBinding.bannerContainer, true);

        if (AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            tripSettingsBinding.removeAdsLayout.setVisibility(View.GONE);

        } else {
            tripSettingsBinding.removeAdsLayout.setVisibility(View.VISIBLE);
            tripSettingsBinding.removeAdsText.setTextColor(getResources().getColor(R.color.dark_color));
            tripSettingsBinding.removeAdsIcon.setColorFilter(getResources().getColor(R.color.dark_color));
            // When ads are not removed, the remove-ads text, icon and layout are each drawn at 0.6
            // alpha.
            tripSettingsBinding.removeAdsText.setAlpha(.6f);
            tripSettingsBinding.removeAdsIcon.setAlpha(.6f);
            tripSettingsBinding.removeAdsLayout.setAlpha(.6f);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read, which matches the single permission requested. An empty
        // array, as on a cancelled request, leads to nothing.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) { // no rationale to show: send the user to the app's settings
                // The intent opens the system details page for this package, where the user can
                // grant the permission by hand.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(intent);
            } else { // ask again
                // Uses the fields rather than the shadowing parameters, so the same array is
                // requested again with code 10.
                ActivityCompat.requestPermissions(this, this.permissions, this.requestCode);
            }
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_btn:
                Analytics.getInstance().logEvent("TripSettings_BackButton", "TripSettings");

                finish();
                return;


            case R.id.previous_setting_layout:

                Analytics.getInstance().logEvent("TripSettings_PreviousSettings", "TripSettings");

                // Previous settings goes straight to the dashboard only when ads are removed.
                // Otherwise PremiumDialog.show(this) runs and this screen stays open.
                if (AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {

                    startActivity(new Intent(this, SpeedDashboardActivity.class));

                    finish();


                    return;
                }

                PremiumDialog.show(this);

                return;

            case R.id.iv_ads_btn:

                Analytics.getInstance().logEvent("TripSettings_AdRemove", "TripSettings");

                PremiumDialog.show(this);

                return;

            case R.id.new_setting_layout:
                Analytics.getInstance().logEvent("TripSettings_NewSettings", "TripSettings");


                // finish() removes this screen, so Back from VehicleTypeActivity does not return
                // here.
                startActivity(new Intent(this, VehicleTypeActivity.class));

                finish();


                return;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the helper, unfiltered, after the superclass call.
        tripSettingsHelper.handleActivityResult(requestCode, resultCode, data);
    }
}
