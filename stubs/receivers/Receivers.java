package receivers;

/**
 * Stand-in for a library-internal receiver helper; only the members EnumStrings calls.
 */
public class Receivers {
    public static void finish(pipeline.Receiver receiver) {
    }
}
