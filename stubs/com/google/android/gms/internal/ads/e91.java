package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class e91 {
    public static e91 b;
}
