package review;

import java.util.ArrayList;

import listeners.CompleteListenerEntry;
import tasks.TaskResult;

/**
 * Stand-in for the Play Core task the review request completes, with its lock, whether it is
 * complete, its result, its failure and its queue of listener entries, which notifyListeners()
 * runs.
 */
public class ReviewTask implements TaskResult {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    public Object listeners = new queue.Task();

    /**
     * Hands the finished task to every queued listener entry.
     */
    public final void notifyListeners() {
        ArrayList<CompleteListenerEntry> entries;
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
            entries = new ArrayList<>((queue.Task) this.listeners);
            ((queue.Task) this.listeners).clear();
        }
        for (CompleteListenerEntry entry : entries) {
            entry.run(this);
        }
    }

    @Override
    public final boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    @Override
    public final Object getResult() {
        return this.result;
    }

    @Override
    public final Exception getException() {
        return this.exception;
    }
}
