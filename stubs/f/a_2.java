package f;

/**
 * Stand-in for a library-internal key type; only what AppModules uses.
 */
public interface a_2 {
}
