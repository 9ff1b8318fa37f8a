package listeners;

/**
 * Stand-in for the consent SDK's request failure listener; the stand-in never fails.
 */
public class ConsentErrorListener {
    public ConsentErrorListener(int kind) {
    }
}
