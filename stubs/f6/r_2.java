package f6;

/**
 * Stand-in for the deferred provider of TaskRunnable kind 14, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class r_2 {
    public static b7.c_2 d;
    public b7.a_2 a;
    public b7.c_2 b;
}
