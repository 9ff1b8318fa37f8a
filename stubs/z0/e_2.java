package z0;

/**
 * Stand-in for the fragment strict-mode violation of TaskRunnable kind 4, a library internal
 * merged into TaskRunnable that no job of this app reaches.
 */
public class e_2 extends RuntimeException {
}
