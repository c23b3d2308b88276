/*
 * Wraps one private SharedPreferences file, named by AppConstant.FILE_NAME, behind typed get and
 * set calls for ints, booleans and strings. Each setter saves through apply(), so the new value is
 * readable at once while the disk write finishes in the background.
 */
package com.teltavo.speedometer.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    public static SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Initialized when the instance is constructed, so AppConstant.CONTEXT must be non-null before
     * the first getInstance call.
     */
    SharedPreferences sharedPreferences = AppConstant.CONTEXT.getSharedPreferences(AppConstant.FILE_NAME, Context.MODE_PRIVATE);

    public static SharedPreferenceHelper getInstance() {
        if (sharedPreferenceHelper == null) {
            sharedPreferenceHelper = new SharedPreferenceHelper();
        }
        return sharedPreferenceHelper;
    }

    public void setIntegerValue(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int getIntegerValue(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void setStringValue(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }
}
