package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class f21 {
    public static f21 b;
    public static f21 c;
    public static f21 d;
}
