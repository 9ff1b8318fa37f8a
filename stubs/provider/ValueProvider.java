package provider;

/**
 * Stand-in for a library-internal value provider; only the members EnumStrings calls.
 */
public interface ValueProvider {
    Object provide();
}
