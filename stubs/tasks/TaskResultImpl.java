package tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import r4.c_2;
import r4.h_2;

/**
 * Stand-in for the Play services task: it is completed once with a result or a failure, and
 * every listener, added before or after that, is called on the main thread.
 */
public class TaskResultImpl extends h_2 implements TaskResult {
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

    public final TaskResultImpl m(CompletionListener listener) {
        return addListener(listener);
    }

    public final TaskResultImpl addOnCompleteListener(Activity activity, c_2 listener) {
        onDone(() -> listener.d(this));
        return this;
    }

    public final TaskResultImpl l(Activity activity, c_2 listener) {
        return addOnCompleteListener(activity, listener);
    }

    @Override
    public final boolean isSuccessful() {
        return this.complete && !this.canceled && this.exception == null;
    }

    @Override
    public final Object getResult() {
        return this.result;
    }

    @Override
    public final Exception getException() {
        return this.exception;
    }

    @Override
    public final boolean j() {
        return isSuccessful();
    }

    @Override
    public final Object h() {
        return this.result;
    }

    @Override
    public final Exception g() {
        return this.exception;
    }
}
