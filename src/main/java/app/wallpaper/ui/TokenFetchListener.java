/*
 * Task completion listener with two roles chosen by kind. Kinds 0 and 1 log a registration token
 * fetch: the token at debug level on success, or the exception as a warning on failure. Any other
 * kind passes the task's outcome into a suspended continuation held in target, so the code waiting
 * on it resumes with the result, a failure or a cancellation.
 */
package app.wallpaper.ui;

import android.util.Log;

import continuations.ResumableContinuation;
import continuations.ResumableContinuationImpl;
import failures.FailureFactory;
import tasks.CompletionListener;
import tasks.TaskResult;
import tasks.TaskResultImpl;

public final class TokenFetchListener implements CompletionListener {
    public final int kind;
    /**
     * Target is read only for kinds other than 0 and 1, and there it must be a
     * ResumableContinuationImpl or the casts throw ClassCastException.
     */
    public final Object target;

    public TokenFetchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onComplete(TaskResult task) {
        switch (this.kind) {
            case 0:
                if (!task.isSuccessful()) {
                    Log.w("FIREBASE_MESSAGE", "Fetching FCM registration token failed", task.getException());
                    return;
                } else {
                    Log.d("FIREBASE_MESSAGE", (String) task.getResult());
                    return;
                }
            case 1:
                if (!task.isSuccessful()) {
                    Log.w("FIREBASE_MESSAGE", "Fetching FCM registration token failed", task.getException());
                    return;
                } else {
                    Log.d("FIREBASE_MESSAGE", (String) task.getResult());
                    return;
                }
            default:
                // Resumes the waiting continuation with the task's outcome.
                Exception exception = task.getException();
                // An exception takes priority over everything else. Without one, a canceled flag
                // on the TaskResultImpl cancels the continuation; otherwise the result is
                // delivered. This cast requires the task to be a TaskResultImpl.
                if (exception == null) {
                    if (((TaskResultImpl) task).canceled) {
                        ((ResumableContinuationImpl) ((ResumableContinuation) this.target)).cancel(null);
                        return;
                    } else {
                        ((ResumableContinuationImpl) ((ResumableContinuation) this.target)).resumeWith(task.getResult());
                        return;
                    }
                }
                ((ResumableContinuationImpl) ((ResumableContinuation) this.target)).resumeWith(FailureFactory.createFailure(exception));
                return;
        }
    }
}
