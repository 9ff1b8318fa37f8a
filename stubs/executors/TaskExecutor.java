package executors;

import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.u_2;

import java.util.concurrent.Executor;

/**
 * Stands in for the libraries' executors: kind 5 runs each task at once on the calling thread
 * (as profileinstaller's direct executor does), other kinds post it to the main thread (as the
 * Play tasks API's main-thread executor does). dispatch stands in for the Play tasks API's
 * listener-queue flush.
 */
public class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        switch (this.kind) {
            case 5:
                runnable.run();
                return;
            default:
                new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public void dispatch(u_2 task) {
    }
}
