package u7;

/**
 * Stand-in for the performance-monitoring transport manager of TaskRunnable kind 24 and its
 * default kind, a library internal merged into TaskRunnable that no job of this app reaches.
 */
public class f_2 {
    public static o7.a_2 I;

    public void c(w7.z_2 metric, w7.h_2 state) {
    }

    public void d(Object metric, Object state) {
    }
}
