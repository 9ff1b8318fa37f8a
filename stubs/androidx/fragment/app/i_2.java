package androidx.fragment.app;

/**
 * Stand-in for the fragment transition info of TaskRunnable kind 2, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class i_2 {
    public void b() {
    }
}
