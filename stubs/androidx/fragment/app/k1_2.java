package androidx.fragment.app;

/**
 * Stand-in for the fragment special-effects operation of TaskRunnable kind 2, a library internal
 * merged into TaskRunnable that no job of this app reaches.
 */
public class k1_2 {
}
