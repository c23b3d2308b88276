/*
 * Sends named events to Firebase Analytics through a single shared instance. Each event carries
 * the screen name under the ITEM_NAME parameter.
 */
package com.teltavo.speedometer.common;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltavo.speedometer.SpeedoMeter;

/**
 * Logs the program's events, each with the screen it came from, to Firebase Analytics.
 */
public class Analytics {

    private static Analytics instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private Analytics() {
        // Needs SpeedoMeter.appContext, which SpeedoMeter.onCreate sets, so the first getInstance
        // must come after the application has been created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(SpeedoMeter.appContext);
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(String event, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
        firebaseAnalytics.logEvent(event, bundle);
    }
}
