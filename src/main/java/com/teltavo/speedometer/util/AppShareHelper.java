/*
 * Lazily created singleton for outward intents: sharing the app's store address as plain text,
 * opening a package's store page with a web fallback, and opening the developer's app listing. Two
 * static helpers give the current local time as the strings that trips store.
 */
package com.teltavo.speedometer.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.teltavo.speedometer.helper.AppConstant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Share, store-page and more-apps intents, and the time stamps a trip is saved with.
 */
public class AppShareHelper {

    public static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Sample+Apps";

    private static AppShareHelper instance;

    public static AppShareHelper getInstance() {
        if (instance == null) {
            instance = new AppShareHelper();
        }
        return instance;
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppConstant.GOOGLE_PLAY_URL + activity.getPackageName());
        // A null title lets the system show its default chooser prompt.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The store app's page for the package, or its web page when no store app is there.
     */
    public void openStorePage(Activity activity, String packageName) {
        try {
            // The market scheme is handled by a store app; ActivityNotFoundException means none is
            // installed, so the same package opens as a web address instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.GOOGLE_PLAY_URL + packageName)));
        }
    }

    public void openMoreApps(Activity activity) {
        // The listing opens as is, without a fallback.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DEVELOPER_PAGE)));
    }

    public static String getCurrentTime() {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; Locale.ENGLISH keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentDateTime() {
        // Time comes before the date, so these strings sort by time of day, not by day.
        return new SimpleDateFormat("HH:mm:ss yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
