package splits;

/**
 * Stands in for a library's internal argument checks.
 */
public class Checks {
    public static void requireNonNull(Object obj) {
    }
}
