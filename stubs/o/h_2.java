package o;

/**
 * Stand-in for a library-internal enum-ordinal helper; only the member AppModules calls.
 */
public class h_2 {
    public static int c(int value) {
        return 0;
    }
}
