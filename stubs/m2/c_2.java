package m2;

/**
 * Stand-in for the transport priority of TaskRunnable kind 19, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public enum c_2 {
    HIGHEST
}
