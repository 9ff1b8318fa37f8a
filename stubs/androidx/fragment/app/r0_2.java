package androidx.fragment.app;

/**
 * Stand-in for the fragment manager's log-level check used by TaskRunnable kind 2, a library
 * internal merged into TaskRunnable that no job of this app reaches.
 */
public class r0_2 {
    public static boolean H(int level) {
        return false;
    }
}
