package j0;

/**
 * Stand-in for a library-internal pair of limits; only the constructor AppModules calls.
 */
public class s_2 {
    public s_2(int first, int second) {
    }
}
