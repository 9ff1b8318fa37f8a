package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal interface; only the members AppModules implements.
 */
public interface g40 {
    Object a_3();
}
