package r6;

/**
 * Stand-in for a library-internal settings value; only the constructor AppModules calls.
 */
public class a_2 {
    public a_2(long expiresAt, j0.s_2 limits, z2.r_2 flags, int first, double factor, int last) {
    }
}
