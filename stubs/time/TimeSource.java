package time;

/**
 * Stands in for the transport runtime's clock.
 */
public interface TimeSource {
}
