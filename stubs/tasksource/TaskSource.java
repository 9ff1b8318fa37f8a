package tasksource;

import tasks.TaskResultImpl;

/**
 * Stand-in for the Play services task completion source: setResult and setException complete its
 * task.
 */
public class TaskSource {
    public final TaskResultImpl task = new TaskResultImpl();

    /**
     * Completes the task with a result.
     */
    public void setResult(Object result) {
        this.task.complete(result, null);
    }

    /**
     * Completes the task with a failure.
     */
    public void setException(Exception exception) {
        this.task.complete(null, exception);
    }
}
