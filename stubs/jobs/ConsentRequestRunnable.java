package jobs;

import android.app.Activity;

import consent.ConsentRefreshListener;
import consentmodel.ConsentParams;
import listeners.ConsentErrorListener;
import work.BackgroundWorker;

/**
 * Stand-in for the consent SDK's consent information request: with nothing to ask here, it
 * reports the stored information as updated.
 */
public class ConsentRequestRunnable implements Runnable {
    public final ConsentRefreshListener listener;

    public ConsentRequestRunnable(BackgroundWorker worker, Activity activity, ConsentParams params, ConsentRefreshListener listener, ConsentErrorListener failure) {
        // Params and failure listener are ignored.
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.refreshConsent();
    }
}
