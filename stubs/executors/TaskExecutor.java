package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play Core main-thread task executor; dispatch() is called only by
 * SharedHandler's task kind, and the kind constructor only by StartupTask, library internals no
 * job of this app reaches.
 */
public class TaskExecutor implements Executor {
    public TaskExecutor() {
    }

    public TaskExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }

    public void dispatch(Object task) {
    }
}
