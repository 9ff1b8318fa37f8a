package h1;

/**
 * Stand-in for the table tracker of TaskRunnable kind 6, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class r_2 {
    public m_2 b;
}
