package androidx.work.impl.workers;

/**
 * Stand-in for the WorkManager constraint tracking worker of TaskRunnable kind 11, a library
 * internal merged into TaskRunnable that no job of this app reaches.
 */
public class ConstraintTrackingWorker {
    public Object w;
    public boolean x;
    public e2.j_2 y;
}
