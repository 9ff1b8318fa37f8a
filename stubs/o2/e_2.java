package o2;

/**
 * Stand-in for a library-internal transport encoder; only the instance AppModules registers.
 */
public class e_2 {
    public static final e_2 a = new e_2();
}
