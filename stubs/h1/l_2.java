package h1;

/**
 * Stand-in for an observer wrapper of TaskRunnable kind 6, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class l_2 {
}
