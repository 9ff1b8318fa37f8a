package t1;

/**
 * Stand-in for the retry result of TaskRunnable kind 11, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class j_2 {
}
