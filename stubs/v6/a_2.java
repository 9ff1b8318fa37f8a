package v6;

/**
 * Stand-in for a library-internal encoder registry; AppModules only casts it.
 */
public interface a_2 {
}
