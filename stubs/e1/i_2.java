package e1;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the async handler factory used by TaskRunnable kind 5, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public class i_2 {
    public static Handler a(Looper looper) {
        return null;
    }
}
