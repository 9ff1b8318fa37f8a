package u2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's request client, as MainBaseActivity names it: its executor u runs
 * each request on the main thread.
 */
public class k_2 {
    public final Executor u = new Handler(Looper.getMainLooper())::post;
}
