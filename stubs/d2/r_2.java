package d2;

import androidx.work.ListenableWorker;

/**
 * Stand-in for the foreground-info task of TaskRunnable kind 10, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class r_2 {
    public e2.j_2 r;
    public ListenableWorker u;
}
