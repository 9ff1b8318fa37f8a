package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;


/**
 * Stand-in for the Play services task: it is completed once with a result or a failure, and
 * every listener, added before or after that, is called on the main thread.
 */
public class TaskResultImpl implements TaskResult {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public final Handler main = new Handler(Looper.getMainLooper());

    public final synchronized void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        for (Runnable listener : this.listeners) {
            this.main.post(listener);
        }
        this.listeners.clear();
    }

    public final synchronized void onDone(Runnable listener) {
        if (this.complete) {
            this.main.post(listener);
        } else {
            this.listeners.add(listener);
        }
    }

    public final TaskResultImpl addListener(CompletionListener listener) {
        onDone(() -> listener.onComplete(this));
        return this;
    }

    /**
     * Ignores the activity, unlike Play services, which drops the listener when that activity
     * stops.
     */
    public final TaskResultImpl addOnCompleteListener(Activity activity, CompletionListener listener) {
        onDone(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public final boolean isSuccessful() {
        return this.complete && !this.canceled && this.exception == null;
    }

    @Override
    public final Object getResult() {
        // Returns the field even if incomplete or failed, where Play services throws.
        return this.result;
    }

    @Override
    public final Exception getException() {
        return this.exception;
    }

}
