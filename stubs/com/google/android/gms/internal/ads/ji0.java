package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class ji0 {
    public ji0(r41 key) {
    }

    public static ji0 f(byte[] bytes) {
        return null;
    }
}
