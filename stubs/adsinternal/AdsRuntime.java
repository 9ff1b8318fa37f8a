package adsinternal;

/**
 * Stands in for the Mobile Ads SDK's internal runtime: its exception reporter.
 */
public class AdsRuntime {
    public static AdsRuntime instance;
    public Reporter exceptionReporter;

    /**
     * Stands in for the runtime's exception reporter.
     */
    public interface Reporter {
        void report(String where, Throwable th);
    }
}
