/*
 * Starts WallpaperScheduler away from the calling thread. A kind-0 task builds a
 * ThreadPoolExecutor and submits a kind-1 task sharing its context; a task of any other kind calls
 * WallpaperScheduler.start with a new TaskExecutor(5), the default callback and false.
 */
package app.util;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import executors.TaskExecutor;
import scheduler.WallpaperScheduler;

public final class StartupTask implements Runnable {
    public final Context context;
    public final int kind;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kind 0 moves the work to a single background thread, which then runs kind 1.
        switch(this.kind) {
            case 0:
                Context context = this.context;
                // Zero core threads, at most one thread and an unbounded queue run tasks one at a
                // time; with zero keep-alive the idle thread ends.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                StartupTask task = new StartupTask(context, 1);
                executor.execute(task);
                return;
            default:
                WallpaperScheduler.start(this.context, new TaskExecutor(5), WallpaperScheduler.DEFAULT_CALLBACK, false);
        }

    }
}
