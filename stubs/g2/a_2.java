package g2;

/**
 * Stand-in for the log tag holder read by TaskRunnable kind 11, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class a_2 {
    public static String a;
}
