package pipeline;

/**
 * Stand-in for a library-internal value receiver; only the members EnumStrings calls.
 */
public interface Receiver {
    void receive(Object value);
}
