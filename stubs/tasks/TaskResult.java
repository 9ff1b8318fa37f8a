package tasks;

/**
 * Stand-in for the Play services Task as the token and review listeners read it.
 */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
