package w6;

/**
 * Stand-in for a library-internal encoder configuration; only the member AppModules calls.
 */
public class d_2 implements v6.a_2 {
    public void a(Class type, Object encoder) {
    }
}
