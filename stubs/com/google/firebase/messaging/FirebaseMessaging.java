package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging, which can't run here.
 */
public class FirebaseMessaging {
    public static x7.c_2 k;

    /**
     * Returns the messaging token.
     */
    public String a() {
        return null;
    }
}
