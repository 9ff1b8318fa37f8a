package providers;

/**
 * Stands in for a library's internal object provider.
 */
public interface ObjectProvider {
    Object get();
}
