package u1;

/**
 * Stand-in for the worker wrapper of TaskRunnable kind 8, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class a0_2 {
    public e2.j_2 H;
}
