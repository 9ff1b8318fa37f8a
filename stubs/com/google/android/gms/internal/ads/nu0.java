package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's internal overlay event: its code and session id.
 */
public class nu0 {
    public int a;
    public String b;
}
