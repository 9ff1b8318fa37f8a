package z1;

/**
 * Stand-in for a constraint listener of TaskRunnable kind 9, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class b_2 {
    public Object d;
    public Object e;

    public void d(Object workSpecs, Object state) {
    }
}
