package p5;

/**
 * Stand-in for a Play core internal provider interface; only the member AppModules implements.
 */
public interface n_2 {
    Object d();
}
