package s5;

/**
 * Stand-in for a Play core internal interface; only the member AppModules implements.
 */
public interface g_2 {
    Object g(android.os.IBinder binder);
}
