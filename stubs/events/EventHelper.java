package events;

import android.util.Pair;

/**
 * Stands in for the Mobile Ads SDK's internal event logger; it logs nothing.
 */
public class EventHelper {
    public static void logEvent(Object reporter, Object requestInfo, String name, Pair param) {
    }
}
