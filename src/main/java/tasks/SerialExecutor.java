/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute wraps
 * each command in a TaskRunnable and queues it under lock, and starts the queue only when no task
 * is active. scheduleNext polls the next wrapper, records it as active and hands it to the
 * delegate. Each wrapper calls scheduleNext from a finally block once its command ends, so the
 * chain goes on even after a command throws.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import n6.s0;

public final class SerialExecutor implements Executor {
    /**
     * The wrapper currently with the delegate; it is null once the queue runs dry, which tells
     * execute to restart the queue.
     */
    public Runnable active;
    /**
     * The shown constructor sets this to 0; both modes take the same steps, but mode 0 queues kind
     * 0 wrappers and any other mode queues kind 7.
     */
    public final int mode;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;

    public SerialExecutor(m0_2 executor) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = executor;
    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    Runnable runnable2 = (Runnable) this.tasks.poll();
                    this.active = runnable2;
                    if (runnable2 != null) {
                        this.delegate.execute(runnable2);
                    }
                }
                break;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    this.tasks.add(new TaskRunnable(this, 0, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                s0.g("command", runnable);
                synchronized (this.lock) {
                    this.tasks.offer(new TaskRunnable(this, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
        }
    }
}
