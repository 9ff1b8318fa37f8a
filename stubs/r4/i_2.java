package r4;

import tasks.TaskResultImpl;

/**
 * Stand-in for the Play services task completion source: b() and a() complete its task a.
 */
public class i_2 {
    public final TaskResultImpl a = new TaskResultImpl();

    /**
     * Completes the task with a result.
     */
    public void b(Object result) {
        this.a.complete(result, null);
    }

    /**
     * Completes the task with a failure.
     */
    public void a(Exception exception) {
        this.a.complete(null, exception);
    }
}
