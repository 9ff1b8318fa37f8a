package h1;

/**
 * Stand-in for the observer registry of TaskRunnable kind 6, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class m_2 {
    public Iterable j;
}
