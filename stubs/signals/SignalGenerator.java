package signals;

/**
 * Stands in for the Mobile Ads SDK's internal signal generator: its reporter and request info.
 */
public class SignalGenerator {
    public Object reporter;
    public Object requestInfo;
}
