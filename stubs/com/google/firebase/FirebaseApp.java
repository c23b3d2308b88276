/*
 * Stand-in for Firebase's FirebaseApp (the Firebase SDK of this library family is not used
 * here): the app's one Firebase instance, with the database URL setting that the database
 * stand-in reads.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The database the app reads: the system property firebase.database.url, else the string
     * resource firebase_database_url.
     */
    public String getDatabaseUrl() {
        String url = System.getProperty("firebase.database.url");
        if (url != null) {
            return url;
        }
        int id = applicationContext.getResources().getIdentifier("firebase_database_url", "string", applicationContext.getPackageName());
        return id == 0 ? null : applicationContext.getString(id);
    }
}
