package h1;

/**
 * Stand-in for a table observer of TaskRunnable kind 6, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class o_2 {
}
