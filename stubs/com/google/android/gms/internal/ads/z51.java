package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class (a parsed key and, through A() and B(), its
 * parts); only the members AppModules calls.
 */
public class z51 {
    public static z51 z(byte[] value, e91 registry) throws y91 {
        return null;
    }

    public int w() {
        return 0;
    }

    public z51 A() {
        return null;
    }

    public z51 B() {
        return null;
    }

    public int n() {
        return 0;
    }

    public byte[] f() {
        return null;
    }
}
