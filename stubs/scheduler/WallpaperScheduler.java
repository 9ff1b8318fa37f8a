package scheduler;

import android.content.Context;

import java.util.concurrent.Executor;

import app.util.LoadListener;

/**
 * Stands in for profileinstaller's installer: its logging and default result callbacks and its
 * profile write; it writes nothing.
 */
public class WallpaperScheduler {
    public static LoadListener callback;
    public static LoadListener DEFAULT_CALLBACK;

    public static void start(Context context, Executor executor, LoadListener callback, boolean force) {
    }
}
