package w7;

/**
 * Stand-in for the trace metric of TaskRunnable kind 24, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class z_2 {
}
