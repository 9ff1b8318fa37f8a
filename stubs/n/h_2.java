package n;

/**
 * Stand-in for the abstract future base used by TaskRunnable kind 18, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public class h_2 {
    public static Object x;
    public static AtomicHelper w;

    public static void e(h_2 future) {
    }

    /**
     * The compare-and-set helper of the future's value.
     */
    public abstract static class AtomicHelper {
        public abstract boolean b(h_2 future, Object expect, Object update);
    }
}
