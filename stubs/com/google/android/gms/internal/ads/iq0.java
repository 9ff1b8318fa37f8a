package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal interface; only the members AppModules implements.
 */
public interface iq0 {
    i_2[] s(android.net.Uri uri, java.util.Map map);
}
