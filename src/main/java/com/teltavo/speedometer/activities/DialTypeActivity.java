/*
 * Lets the user pick one of three speedometer dial styles. onCreate first applies ad settings: it
 * hides the ad-removal button once purchased, prepares the ad helper, may show an interstitial and
 * loads a banner. It then decodes three preview images, analog or digital according to the stored
 * meter name. Tapping a preview stores its number under "speedMeterShow" and moves on to
 * SpeedDashboardActivity, closing this screen. onActivityResult hands results to the helper
 * created in onCreate, so that setup must have run first.
 */
package com.teltavo.speedometer.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import android.support.v7.app.AppCompatActivity;
import android.databinding.DataBindingUtil;

import com.teltavo.speedometer.common.PremiumDialog;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.databinding.DialTypeBinding;
import com.teltavo.speedometer.helpers.ActivityAdHelper;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.managers.AppPreferences;

public class DialTypeActivity extends AppCompatActivity {

    public DialTypeBinding binding;
    /**
     * The three preview bitmaps are kept as fields for the life of the activity, after being set
     * on the three image views.
     */
    public Bitmap firstDialBitmap;
    public Bitmap secondDialBitmap;
    public Bitmap thirdDialBitmap;
    /**
     * Created in onCreate; onActivityResult dereferences it.
     */
    public ActivityAdHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dial_type);
        binding.setActivity(this);
        System.gc();
        Analytics.getInstance().logEvent("DialTypeActivity_Created", "DialTypeActivity");
        // The default false means the ad-removal button stays visible until the flag is stored as
        // true.
        if (AppPreferences.getInstance().preferences.getBoolean("adRemove", false)) {
            binding.ivAdsBtn.setVisibility(View.GONE);
        }
        helper = new ActivityAdHelper(this);
        helper.setup();
        // A missing count reads as 1, so the interstitial appears only once the stored count
        // reaches the threshold. For example, 14 shows nothing and 15 or more shows an
        // interstitial each time this screen is created.
        if (AppPreferences.getInstance().preferences.getInt("appOpenCount", 1) >= 15) {
            AdManager.getInstance(this).showInterstitial();
        }
        AdManager.getInstance(this).loadBanner(binding.adContainer);
        // The case-insensitive match means "analog" or "ANALOG" also selects the analog set. Any
        // other value, including the default "Digital", falls to the digital set.
        if (AppPreferences.getInstance().preferences.getString("meterName", "Digital").equalsIgnoreCase("Analog")) {
            firstDialBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.dial_analog_1);
            secondDialBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.dial_analog_2);
            thirdDialBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.dial_analog_3);
        } else {
            firstDialBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.dial_digital_1);
            secondDialBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.dial_digital_2);
            thirdDialBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.dial_digital_3);
        }
        binding.ivDialOne.setImageBitmap(firstDialBitmap);
        binding.ivDialTwo.setImageBitmap(secondDialBitmap);
        binding.ivDialThree.setImageBitmap(thirdDialBitmap);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dial_one: {
                Analytics.getInstance().logEvent("DialTypeActivity_SpeedometerStyleOne", "DialTypeActivity");
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the dashboard started next already reads the new style number.
                AppPreferences.getInstance().preferences.edit().putInt("speedMeterShow", 1).apply();
                startActivity(new Intent(this, SpeedDashboardActivity.class));
                // Finishing removes the picker from the back stack, so backing out of the
                // dashboard does not return here.
                finish();
                break;
            }
            case R.id.dial_two: {
                Analytics.getInstance().logEvent("DialTypeActivity_SpeedometerStyleTwo", "DialTypeActivity");
                AppPreferences.getInstance().preferences.edit().putInt("speedMeterShow", 2).apply();
                startActivity(new Intent(this, SpeedDashboardActivity.class));
                finish();
                break;
            }
            case R.id.dial_three: {
                Analytics.getInstance().logEvent("DialTypeActivity_SpeedometerStyleThree", "DialTypeActivity");
                AppPreferences.getInstance().preferences.edit().putInt("speedMeterShow", 3).apply();
                startActivity(new Intent(this, SpeedDashboardActivity.class));
                finish();
                break;
            }
            case R.id.iv_ads_btn: {
                Analytics.getInstance().logEvent("DialTypeActivity_AdRemove", "DialTypeActivity");
                // Opens the premium dialog and leaves this screen open.
                PremiumDialog.show(this);
                break;
            }
            case R.id.tv_back_btn: {
                Analytics.getInstance().logEvent("DialTypeActivity_BackButton", "DialTypeActivity");
                finish();
                break;
            }
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its request code, goes on to the ad helper after the base class
        // has seen it.
        helper.handleActivityResult(requestCode, resultCode, intent);
    }
}
