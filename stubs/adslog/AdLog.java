package adslog;

/**
 * Stands in for the Mobile Ads SDK's internal logger; it logs nothing.
 */
public class AdLog {
    public static void debug(String message) {
    }

    public static void error(String message, Throwable th) {
    }
}
