package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the executor type SerialExecutor is built on, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public interface m0_2 extends Executor {
}
