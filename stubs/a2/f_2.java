package a2;

/**
 * Stand-in for the constraint tracker of TaskRunnable kind 9, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class f_2 {
    public Object e;
}
