package adsconfig;

import com.google.android.gms.internal.ads.ke;

/**
 * Stands in for the Mobile Ads SDK's internal flag store: its flag reader.
 */
public class AdsFlags {
    public static AdsFlags instance;
    public Reader flagReader;

    /**
     * Stands in for the store's flag reader.
     */
    public interface Reader {
        Object read(ke flag);
    }
}
