package h7;

/**
 * Stand-in for the value source of TaskRunnable kind 22, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class p {
    public Object a() {
        return null;
    }
}
