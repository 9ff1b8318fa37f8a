package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class yn0 {
    public int r;
    public int s;
    public int t;
    public f21 u;

    public g21 Y() {
        return null;
    }
}
