package z7;

/**
 * Stand-in for a library-internal coroutine-scope helper; only the member ScopedViewModel calls.
 */
public class g_2 {
    public static void b(Object scope) {
    }
}
