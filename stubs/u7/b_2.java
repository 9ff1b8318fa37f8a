package u7;

/**
 * Stand-in for the pending metric of TaskRunnable's default kind, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class b_2 {
    public Object a;
    public Object b;
}
