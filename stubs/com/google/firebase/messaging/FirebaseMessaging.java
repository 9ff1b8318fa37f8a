package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;

import appinit.AppInitializer;

/**
 * Stand-in for Firebase Cloud Messaging, which can't run here: its executor runs each job at
 * once, and getToken() gives this install's registration token, made up once at random.
 */
public class FirebaseMessaging {
    public static x7.c_2 store;
    private static FirebaseMessaging instance;
    public final Executor executor = Runnable::run;
    private String token;

    public static synchronized FirebaseMessaging getInstance(AppInitializer app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Returns the messaging token.
     */
    public synchronized String getToken() {
        if (this.token == null) {
            // Random per process and never stored, unlike a real FCM token.
            this.token = UUID.randomUUID().toString();
        }
        return this.token;
    }
}
