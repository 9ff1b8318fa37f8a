package k4;

/**
 * Stand-in for the log tag helper read by TaskRunnable kind 19, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class a0_2 {
    public static String t(String name) {
        return name;
    }
}
