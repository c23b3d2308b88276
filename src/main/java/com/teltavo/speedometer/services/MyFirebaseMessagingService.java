/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed registration token is only written to
 * the log, and incoming messages are ignored.
 */
package com.teltavo.speedometer.services;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        Log.i("fcmToken", "refreshedToken: " + refreshedToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
