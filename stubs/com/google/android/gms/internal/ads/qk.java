package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal interface; only the members AppModules implements.
 */
public interface qk {
    Object e_4(Object signals) throws org.json.JSONException;
}
