package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's internal flag table.
 */
public class oe {
    public static ke V8;
}
