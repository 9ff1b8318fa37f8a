package g6;

/**
 * Stand-in for the future completed by TaskRunnable kind 18, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class g_2 extends n.h_2 {
    public static int z;
}
