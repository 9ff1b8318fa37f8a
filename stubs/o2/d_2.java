package o2;

/**
 * Stand-in for a library-internal transport encoder; only the instance AppModules registers.
 */
public class d_2 {
    public static final d_2 a = new d_2();
}
