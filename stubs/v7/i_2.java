package v7;

/**
 * Stand-in for the trace constant read by TaskRunnable kind 24, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class i_2 {
}
