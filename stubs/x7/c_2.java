package x7;

/**
 * Stand-in for the Firebase store/completer type read by TaskRunnable kinds 18 and 21.
 */
public class c_2 {
    public Object s;

    public void o(Exception exception) {
    }
}
