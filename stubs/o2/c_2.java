package o2;

/**
 * Stand-in for a library-internal transport encoder; only the instance AppModules registers.
 */
public class c_2 {
    public static final c_2 a = new c_2();
}
