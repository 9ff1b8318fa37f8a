package viewcompat;

/**
 * Stands in for AndroidX core's internal window-insets implementation.
 */
public class InsetsImpl {
    public boolean isConsumed() {
        return false;
    }
}
