package listeners;

/**
 * Stand-in for the consent SDK's form failure listener; the stand-in never fails.
 */
public class FormFailureListener {
    public FormFailureListener(int kind) {
    }
}
