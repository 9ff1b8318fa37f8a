package j0;

import android.app.Activity;

import consent.ConsentRefreshListener;

/**
 * Stand-in for the consent SDK's consent information request, as MainBaseActivity names it: with
 * nothing to ask here, it reports the stored information as updated.
 */
public class i1_2 implements Runnable {
    public final ConsentRefreshListener listener;

    public i1_2(u2.k_2 client, Activity activity, w5.e_2 params, ConsentRefreshListener listener, a6.b_2 failure) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.refreshConsent();
    }
}
