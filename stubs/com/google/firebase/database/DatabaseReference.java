/*
 * Stand-in for the Firebase Realtime Database: a reference to a path.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {
    DatabaseReference(String url, String path) {
        super(url, path);
    }
}
