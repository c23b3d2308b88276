/*
 * Picker for the speedometer style: digital, analog or map. Each choice stores
 * Speed_METER_SHOW_TYPE as 0, 1 or 2 together with METER_NAME, tints the chosen icon and label,
 * and picks the next screen from VEHICLE_TYPE, where an unset value counts as cycle. onResume
 * turns every icon and label white again, so a highlight lasts only until the user returns.
 * onCreate decodes the three preview bitmaps and caches the views that onClick and onResume use.
 */
package com.teltavo.speedometer.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.DialTypeActivity;
import com.teltavo.speedometer.activities.SpeedLimitActivity;
import com.teltavo.speedometer.databinding.ActivitySpeedoMeterTypeBinding;
import com.teltavo.speedometer.managers.AdManager;
import com.teltavo.speedometer.helper.AppConstant;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;
import com.teltavo.speedometer.helper.SharedPreferenceHelper;

public class SpeedoMeterTypeActivity extends AppCompatActivity {
    ActivitySpeedoMeterTypeBinding binding;
    ImageView analogImage, digimg, mpimg;
    Bitmap analogBitmap, digitalBitmap, mapBitmap;
    TextView digitext, angtext, mptext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(SpeedoMeterTypeActivity.this, R.layout.activity_speedo_meter_type);
        binding.setActivity(this);
        System.gc();
        GoogleAnalyticsLogs.getInstance().logEvent(this, 22, getClass().getSimpleName());
        // Loads a banner ad into the layout's adView.
        AdManager.getInstance(this).createAndShowBanner(binding.adView);
        analogImage = findViewById(R.id.analogimage);
        analogBitmap = BitmapFactory
                .decodeResource(getApplicationContext().getResources(), R.drawable.mmanalog);
        digitalBitmap = BitmapFactory
                .decodeResource(getApplicationContext().getResources(), R.drawable.mmdigital);
        mapBitmap = BitmapFactory
                .decodeResource(getApplicationContext().getResources(), R.drawable.mmmaps);
        analogImage.setImageBitmap(analogBitmap);
        digimg = findViewById(R.id.digimg);
        digimg.setImageBitmap(digitalBitmap);
        mpimg = findViewById(R.id.mpimg);
        mpimg.setImageBitmap(mapBitmap);
        angtext = findViewById(R.id.angtext);
        digitext = findViewById(R.id.digitext);
        mptext = findViewById(R.id.mptext);
    }

    /**
     * Handles the four buttons. Analog and digital follow the same steps, with show-type indices 1
     * and 0.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                GoogleAnalyticsLogs.getInstance().logEvent(this, 24, "backBtn");
                finish();
                break;
            case R.id.analog_btn:
                GoogleAnalyticsLogs.getInstance().logEvent(this, 26, "analogBtn");
                SharedPreferenceHelper.getInstance()
                        .setIntegerValue(AppConstant.Speed_METER_SHOW_TYPE, 1);
                SharedPreferenceHelper.getInstance()
                        .setStringValue(AppConstant.METER_NAME, "Analog");
                // Highlight colour for the chosen option; onResume sets it back to white.
                int newTextColor = Color.parseColor("#4ef0ff");
                analogImage.setColorFilter(newTextColor);
                angtext.setTextColor(Color.parseColor("#4ef0ff"));
                // Only the "cycle" vehicle type, which is also the default, opens the meter
                // directly. Every other type goes to SpeedLimitActivity instead.
                if (SharedPreferenceHelper.getInstance()
                        .getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
                    Intent intent = new Intent(SpeedoMeterTypeActivity.this, DialTypeActivity.class);
                    startActivity(intent);
                    // The interstitial appears only when IS_FIRST_TIME is stored as true; an unset
                    // value counts as false.
                    if (SharedPreferenceHelper.getInstance()
                            .getBooleanValue(AppConstant.IS_FIRST_TIME, false)) {
                        AdManager.getInstance(this).showInterstitial();
                    }
                } else {
                    Intent intent = new Intent(SpeedoMeterTypeActivity.this, SpeedLimitActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.digital_btn:
                GoogleAnalyticsLogs.getInstance().logEvent(this, 25, "digitalBtn");
                SharedPreferenceHelper.getInstance()
                        .setIntegerValue(AppConstant.Speed_METER_SHOW_TYPE, 0);
                SharedPreferenceHelper.getInstance()
                        .setStringValue(AppConstant.METER_NAME, "Digital");
                int digicolour = Color.parseColor("#4ef0ff");
                digimg.setColorFilter(digicolour);
                digitext.setTextColor(Color.parseColor("#4ef0ff"));
                if (SharedPreferenceHelper.getInstance()
                        .getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
                    Intent i = new Intent(SpeedoMeterTypeActivity.this, DialTypeActivity.class);
                    startActivity(i);
                    if (SharedPreferenceHelper.getInstance()
                            .getBooleanValue(AppConstant.IS_FIRST_TIME, false)) {
                        AdManager.getInstance(this).showInterstitial();
                    }
                } else {
                    Intent i = new Intent(SpeedoMeterTypeActivity.this, SpeedLimitActivity.class);
                    startActivity(i);
                }
                break;
            // Map takes a different route: startNewActivity runs before the tint is applied.
            case R.id.map_btn:
                GoogleAnalyticsLogs.getInstance().logEvent(this, 27, "mapBtn");
                SharedPreferenceHelper.getInstance()
                        .setIntegerValue(AppConstant.Speed_METER_SHOW_TYPE, 2);
                SharedPreferenceHelper.getInstance()
                        .setStringValue(AppConstant.METER_NAME, "Map");
                startNewActivity();
                int mapcolour = Color.parseColor("#4ef0ff");
                mpimg.setColorFilter(mapcolour);
                mptext.setTextColor(Color.parseColor("#4ef0ff"));
                break;
            // Skip moves on without storing a meter choice, so startNewActivity uses whatever
            // METER_NAME is already saved.
            case R.id.skip_btn:
                GoogleAnalyticsLogs.getInstance().logEvent(this, 23, "skipBtn");
                startNewActivity();
                finish();
                break;
        }
    }

    /**
     * For a cycle, or when VEHICLE_TYPE is unset, this opens SpeedDashboardActivity. For any other
     * vehicle the dashboard opens only when METER_NAME is Map, which is also the default when
     * unset. For example, a stored Analog for a non-cycle vehicle just closes this screen. Both
     * branches finish this activity.
     */
    public void startNewActivity() {
        if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.VEHICLE_TYPE, "cycle").equals("cycle")) {
            Intent intent = new Intent(SpeedoMeterTypeActivity.this, SpeedDashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (SharedPreferenceHelper.getInstance().getStringValue(AppConstant.METER_NAME, "Map")
                    .equals("Map")) {
                Intent intent = new Intent(SpeedoMeterTypeActivity.this, SpeedDashboardActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * Undoes the highlight set in onClick, so coming back shows all three options in white.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int newTextColor = Color.parseColor("#FFFFFF");
        analogImage.setColorFilter(newTextColor);
        digimg.setColorFilter(newTextColor);
        mpimg.setColorFilter(newTextColor);
        angtext.setTextColor(Color.parseColor("#FFFFFF"));
        digitext.setTextColor(Color.parseColor("#FFFFFF"));
        mptext.setTextColor(Color.parseColor("#FFFFFF"));
    }

}
