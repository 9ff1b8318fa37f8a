package review;

import android.util.Log;

import tasks.CompletionListener;
import tasks.TaskResult;

/**
 * Stand-in for the listener that ends the in-app review flow (kind 3): with no review dialog
 * here, it only logs how the review request finished. pendingSources is read only by RemoteConfigFetchListener's
 * library kind, which no job of this app reaches.
 */
public class ReviewFlowListener implements CompletionListener {
    public final Object owner;
    public final int kind;
    public final Object arg;
    public Object pendingSources;

    public ReviewFlowListener(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void onComplete(TaskResult task) {
        Log.i("ReviewManager", "Review flow finished, successful: " + task.isSuccessful());
    }
}
