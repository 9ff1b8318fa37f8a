package z0;

/**
 * Stand-in for the fragment strict-mode holder of the default policy, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public class c_2 {
    public static b_2 a;
}
