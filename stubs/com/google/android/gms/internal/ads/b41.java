package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal class; only the members AppModules calls.
 */
public class b41 implements d41 {
    public String r;
    public byte[] t;
    public int v;
    public Integer w;
}
