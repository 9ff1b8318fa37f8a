package o2;

/**
 * Stand-in for a library-internal transport encoder; only the instance AppModules registers.
 */
public class b_2 {
    public static final b_2 a = new b_2();
}
