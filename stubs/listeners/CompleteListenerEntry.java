package listeners;

import executors.TaskExecutor;
import tasks.CompletionListener;
import tasks.TaskResult;

/**
 * Stand-in for the Play Core on-complete listener entry: it calls its listener with the finished
 * task on its executor.
 */
public class CompleteListenerEntry {
    public final TaskExecutor executor;
    public final CompletionListener listener;

    public CompleteListenerEntry(TaskExecutor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void run(TaskResult task) {
        this.executor.execute(() -> this.listener.onComplete(task));
    }
}
