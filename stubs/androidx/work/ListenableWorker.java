package androidx.work;

/**
 * Stand-in for the WorkManager worker read by TaskRunnable kind 10, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class ListenableWorker {
    public x5.a_2 getForegroundInfoAsync() {
        return null;
    }
}
