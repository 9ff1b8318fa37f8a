package tasks;

/**
 * Stand-in for the Play services Continuation that AppModules implements, a library internal no
 * job of this app reaches.
 */
public interface Continuation {
    Object then(TaskResult task);
}
