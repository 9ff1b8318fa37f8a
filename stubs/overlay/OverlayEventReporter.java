package overlay;

import java.util.HashMap;

/**
 * Stands in for the Mobile Ads SDK's internal overlay event reporter.
 */
public class OverlayEventReporter {
    public String sessionId;
    public Object listener;
    public boolean active;

    public void sendEvent(String name) {
    }

    public void sendEventWithParams(String name, HashMap params) {
    }
}
