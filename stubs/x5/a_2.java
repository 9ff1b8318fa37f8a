package x5;

import java.util.concurrent.Future;

/**
 * Stand-in for the listenable future type of TaskRunnable kinds 8 and 11, a library internal
 * merged into TaskRunnable that no job of this app reaches.
 */
public interface a_2 extends Future {
}
