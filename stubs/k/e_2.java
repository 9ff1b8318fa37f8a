package k;

import java.util.Iterator;

/**
 * Stand-in for the map iterator used by TaskRunnable kind 6, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public abstract class e_2 implements Iterator {
}
