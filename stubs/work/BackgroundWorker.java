package work;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's request client: its executor runs each request on the main
 * thread.
 */
public class BackgroundWorker {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
}
