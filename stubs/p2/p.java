package p2;

/**
 * Stand-in for the transport of TaskRunnable kind 19, a library internal merged into TaskRunnable
 * that no job of this app reaches.
 */
public class p {
    public i_2 a;
}
