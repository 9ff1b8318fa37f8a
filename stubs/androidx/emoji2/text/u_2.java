package androidx.emoji2.text;

import java.util.ArrayList;

import listeners.CompleteListenerEntry;
import tasks.TaskResult;

/**
 * Stand-in for the Play Core task the review request completes: s is its lock, r whether it is
 * complete, u its result, v its failure and t its queue of listener entries, which b() runs.
 */
public class u_2 implements TaskResult {
    public final Object s = new Object();
    public boolean r;
    public Object u;
    public Exception v;
    public Object t = new queue.Task();

    /**
     * Hands the finished task to every queued listener entry.
     */
    public final void b() {
        ArrayList<CompleteListenerEntry> entries;
        synchronized (this.s) {
            if (!this.r) {
                return;
            }
            entries = new ArrayList<>((queue.Task) this.t);
            ((queue.Task) this.t).clear();
        }
        for (CompleteListenerEntry entry : entries) {
            entry.run(this);
        }
    }

    @Override
    public final boolean isSuccessful() {
        return this.r && this.v == null;
    }

    @Override
    public final Object getResult() {
        return this.u;
    }

    @Override
    public final Exception getException() {
        return this.v;
    }
}
