package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's internal config flag.
 */
public class ke {
}
