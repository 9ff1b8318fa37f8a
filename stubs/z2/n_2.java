package z2;

/**
 * Stand-in for a library-internal interface; only the member AppModules implements.
 */
public interface n_2 {
    void k();
}
