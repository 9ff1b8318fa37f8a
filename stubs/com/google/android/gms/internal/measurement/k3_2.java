package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stands in for the measurement SDK's internal content-provider config source: its resolver, its
 * uri and the columns it queries.
 */
public class k3_2 {
    public static String[] i;
    public ContentResolver a;
    public Uri b;
}
