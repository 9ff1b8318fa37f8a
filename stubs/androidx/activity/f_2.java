package androidx.activity;

/**
 * Stand-in for a library-internal enum-name helper; only the member AppModules calls.
 */
public class f_2 {
    public static String b(int value) {
        return null;
    }
}
