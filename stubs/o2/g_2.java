package o2;

/**
 * Stand-in for a library-internal transport encoder; only the instance AppModules registers.
 */
public class g_2 {
    public static final g_2 a = new g_2();
}
