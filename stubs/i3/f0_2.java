package i3;

/**
 * Stand-in for a Play services ads internal logging helper; only the member AppModules calls.
 */
public class f0_2 {
    public static void a(String message) {
    }
}
