package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal interface; only the members AppModules implements.
 */
public interface ck1 {
    int b(int value);
}
