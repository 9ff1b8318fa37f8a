package com.google.android.gms.internal.measurement;

import android.content.Intent;

/**
 * Stand-in for the measurement intent target of TaskRunnable kind 20, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public class f1_2 {
    public static void a(Intent intent) {
    }
}
