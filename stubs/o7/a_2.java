package o7;

/**
 * Stand-in for the performance-monitoring logger read by TaskRunnable's default kind, a library
 * internal merged into TaskRunnable that no job of this app reaches.
 */
public class a_2 {
}
