package o2;

/**
 * Stand-in for a library-internal data class of the transport encoders; AppModules only names its
 * class.
 */
public class a_2 {
}
