package listeners;

import executors.TaskExecutor;

/**
 * Stand-in for the Play Core task executors: MAIN_THREAD runs listeners on the main thread.
 */
public final class TaskExecutors {
    public static final TaskExecutor MAIN_THREAD = new TaskExecutor();
}
