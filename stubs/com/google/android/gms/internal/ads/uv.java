package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class uv {
    public g21 s;
    public ji0 t;
    public Integer u;

    public uv(int kind) {
    }

    public r41 c() {
        return null;
    }
}
