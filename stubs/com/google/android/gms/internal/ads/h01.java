package com.google.android.gms.internal.ads;

/**
 * Stands in for the Mobile Ads SDK's internal future callback (success g, failure t).
 */
public interface h01 {
    void g(Object obj);

    void t(Throwable th);
}
