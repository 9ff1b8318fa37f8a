package completion;

/**
 * Stands in for the Play tasks API's success listener.
 */
public interface TaskListener {
    void onSuccess(Object obj);
}
