/*
 * Sends analytics events through Firebase Analytics from a lazily created shared instance.
 */
package com.teltavo.speedometer.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class GoogleAnalyticsLogs {
    private static GoogleAnalyticsLogs googleAnalyticsLogs;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static GoogleAnalyticsLogs getInstance() {
        if (googleAnalyticsLogs == null) {
            googleAnalyticsLogs = new GoogleAnalyticsLogs();
        }
        return googleAnalyticsLogs;
    }

    /**
     * Logs a SELECT_CONTENT event whose item id is id as text (7 becomes "7"), whose item name is
     * name, and whose content type is always "image". The analytics instance is fetched from
     * context on every call.
     */
    public void logEvent(Context context,int id,String name) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
