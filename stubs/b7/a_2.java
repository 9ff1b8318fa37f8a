package b7;

/**
 * Stand-in for the deferred handler of TaskRunnable kind 14, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public interface a_2 {
    void h(c_2 provider);
}
