/*
 * Launch screen that shows its layout for about one second, then opens MainActivity and closes
 * itself.
 */
package com.teltavo.speedometer.views.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.activities.MainActivity;
import com.teltavo.speedometer.databinding.ActivitySplashScreenBinding;
import com.teltavo.speedometer.helper.GoogleAnalyticsLogs;

public class SplashScreen extends AppCompatActivity {
    ActivitySplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        System.gc();
        GoogleAnalyticsLogs.getInstance().logEvent(this, 0, getClass().getSimpleName());
        // Ticks every 10 ms, but onTick does nothing; only onFinish, after 1000 ms, has an effect.
        new CountDownTimer(1000, 10) {
            public void onTick(long millisUntilFinished) {
            }

            // finish() removes the splash, so back from MainActivity does not return here.
            public void onFinish() {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }
}
