package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Play services ads internal interface; only the members AppModules implements.
 */
public interface j31 {
    f.a_2 j(d41 serialization) throws java.security.GeneralSecurityException;
}
