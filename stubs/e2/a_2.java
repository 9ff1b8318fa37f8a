package e2;

/**
 * Stand-in for the cancelled-future state checked by TaskRunnable kinds 8 and 10, a library
 * internal merged into TaskRunnable that no job of this app reaches.
 */
public class a_2 {
}
