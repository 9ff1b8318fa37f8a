package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal interface; only the members AppModules implements.
 */
public interface x31 {
    Object f(f.a_2 param) throws java.security.GeneralSecurityException;
}
