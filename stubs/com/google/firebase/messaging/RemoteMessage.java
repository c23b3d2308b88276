/*
 * Stand-in for Firebase Cloud Messaging's message type.
 */
package com.google.firebase.messaging;

public class RemoteMessage {
}
