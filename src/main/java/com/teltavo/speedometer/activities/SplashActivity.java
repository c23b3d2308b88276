/*
 * Shows the splash layout for three seconds, then records the app open and opens MainActivity. The
 * handler field ties the delayed step to this activity's life: onCreate posts it, and onDestroy
 * clears every pending callback. A splash destroyed before the delay therefore neither counts the
 * open nor starts MainActivity.
 */
package com.teltavo.speedometer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.common.Analytics;
import com.teltavo.speedometer.managers.AppPreferences;

public class SplashActivity extends Activity {

    public Handler handler = new Handler();

    /**
     * Logs the count read before the increment, so the first open logs "TotalAppOpened:  0" and
     * stores 1. The second open logs 1 and stores 2.
     */
    public void recordAppOpen() {
        int count = AppPreferences.getInstance().preferences.getInt("appOpenCount", 0);

        Analytics.getInstance().logEvent("TotalAppOpened:  " + count, "SplashActivity");

        AppPreferences.getInstance().preferences.edit().putInt("appOpenCount", count + 1).apply();

        Log.d("appOpenCount", " -> " + count);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Analytics.getInstance().logEvent("SplashActivity_Created", "SplashActivity");


        // Runs on the main thread's looper after 3 * 1000 = 3000 ms, unless Back closed the splash
        // first. finish() removes the splash, so Back from MainActivity does not return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordAppOpen();
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                finish();

            }
        }, 3 * 1000);

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
