/*
 * Lazily created singleton wrapping one private SharedPreferences file; on its first call it reads
 * the application context from SpeedoMeter.
 */
package com.teltavo.speedometer.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltavo.speedometer.SpeedoMeter;
import com.teltavo.speedometer.helper.AppConstant;

/**
 * The program's preferences: the same file that the older SharedPreferenceHelper writes.
 */
public class AppPreferences {

    private static AppPreferences instance;
    /**
     * Read directly by callers for keys such as "meterName", "speedLimit" and "adRemove".
     */
    public SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(AppConstant.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(SpeedoMeter.appContext);
        }
        return instance;
    }

    /**
     * apply writes in the background, but a read right after it already sees the new value in
     * memory.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
