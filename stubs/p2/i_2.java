package p2;

/**
 * Stand-in for the transport context of TaskRunnable kind 19, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class i_2 {
    public i_2 c(m2.c_2 priority) {
        return null;
    }
}
