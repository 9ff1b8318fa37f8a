package r4;

/**
 * Stand-in for the Play services Continuation that AppModules implements, a library internal no
 * job of this app reaches.
 */
public interface a_2 {
    Object q(h_2 task);
}
