package o2;

/**
 * Stand-in for a library-internal transport encoder; only the instance AppModules registers.
 */
public class f_2 {
    public static final f_2 a = new f_2();
}
