package w7;

/**
 * Stand-in for the trace metric builder of TaskRunnable kind 24, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class w_2 {
    public Object h() {
        return null;
    }
}
