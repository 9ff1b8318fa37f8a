package h1;

/**
 * Stand-in for the tracker flag holder read by TaskRunnable kind 6, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class p {
    public static int s;
}
