package w7;

/**
 * Stand-in for the application process state of TaskRunnable kind 24, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public enum h_2 {
    FOREGROUND_BACKGROUND
}
