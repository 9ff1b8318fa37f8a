package f6;

import java.util.Set;

/**
 * Stand-in for the lazy set of TaskRunnable kind 15, a library internal merged into TaskRunnable
 * that no job of this app reaches.
 */
public class p {
    public Set a;
    public Set b;
}
