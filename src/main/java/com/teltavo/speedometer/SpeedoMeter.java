package com.teltavo.speedometer;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.teltavo.speedometer.helper.AppConstant;

/**
 * The application: keeps its context for the helpers and starts Firebase.
 */
public class SpeedoMeter extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppConstant.CONTEXT = appContext;
        FirebaseApp.initializeApp(this);
    }
}
