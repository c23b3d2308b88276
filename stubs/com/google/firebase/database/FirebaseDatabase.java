/*
 * Stand-in for the Firebase Realtime Database: it reads the JSON tree from the URL the app's
 * setting names (FirebaseApp.getDatabaseUrl: a file: URL, or an http URL on this machine that
 * answers PATH.json as the database's REST interface does).
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return new FirebaseDatabase(app.getDatabaseUrl());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(url, path);
    }
}
