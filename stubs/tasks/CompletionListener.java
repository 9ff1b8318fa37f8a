package tasks;

/**
 * Stand-in for the Play services OnCompleteListener the token and review listeners implement.
 */
public interface CompletionListener {
    void onComplete(TaskResult task);
}
