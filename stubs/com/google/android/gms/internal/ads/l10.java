package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class l10 {
    public void b() {
    }
}
