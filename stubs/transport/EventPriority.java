package transport;

/**
 * Stands in for the transport runtime's event priorities.
 */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
