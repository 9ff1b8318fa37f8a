package z2;

/**
 * Stand-in for a library-internal set of flags; only the constructor AppModules calls.
 */
public class r_2 {
    public r_2(boolean first, boolean second, boolean third) {
    }
}
