package s5;

/**
 * Stand-in for a Play core internal asset module service proxy; only the constructor AppModules
 * calls.
 */
public class u_2 implements w_2 {
    public u_2(android.os.IBinder binder) {
    }
}
