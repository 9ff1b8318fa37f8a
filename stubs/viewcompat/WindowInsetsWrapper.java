package viewcompat;

/**
 * Stands in for AndroidX core's window-insets wrapper: its implementation and top inset.
 */
public class WindowInsetsWrapper {
    public InsetsImpl impl;

    /**
     * Always 0 in this stub, unlike WindowInsetsCompat, which reports the real top inset.
     */
    public int getSystemWindowInsetTop() {
        return 0;
    }
}
