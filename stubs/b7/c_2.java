package b7;

/**
 * Stand-in for the provider type of TaskRunnable kinds 14 and 15, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public interface c_2 {
    Object get();
}
