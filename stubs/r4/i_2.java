package r4;

/**
 * Stand-in for the Play services task completion source.
 */
public class i_2 {
    /**
     * Completes the task with a result.
     */
    public void b(Object result) {
    }

    /**
     * Completes the task with a failure.
     */
    public void a(Exception exception) {
    }
}
