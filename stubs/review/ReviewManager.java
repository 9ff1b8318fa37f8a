package review;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play in-app review service, which can't run here: its connection runs each
 * request at once, and no review dialog is ever shown.
 */
public class ReviewManager {
    public static final Logger LOGGER = new Logger();
    public final String packageName;
    public final Executor connection = Runnable::run;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();
    }

    /**
     * Logs the review service's messages.
     */
    public static final class Logger {
        public void log(int priority, String format, Object[] args) {
            Log.println(priority, "ReviewManager", String.format(format, args));
        }
    }
}
