package e2;

/**
 * Stand-in for the settable future of TaskRunnable kinds 8, 10 and 11, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public class j_2 {
    public Object r;

    public void l(x5.a_2 future) {
    }

    public void j(Object value) {
    }

    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
}
