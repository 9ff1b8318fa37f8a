package q6;

/**
 * Stand-in for the forced sender of TaskRunnable kind 19, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class d_2 {
    public p2.p h;
}
