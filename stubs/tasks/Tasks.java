package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services Tasks.call: runs the callable on the executor.
 */
public final class Tasks {
    /**
     * Returns no task and rethrows failures on the executor thread, unlike Play services, which
     * fails the returned task.
     */
    public static void call(Callable callable, Executor executor) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
