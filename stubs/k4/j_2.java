package k4;

import android.app.Activity;

import consent.ConsentState;

/**
 * Stand-in for the consent SDK's consent form: it completes at once, with no dialog, and calls
 * the dismissed listener.
 */
public class j_2 {
    public void a(Activity activity, w5.a_2 dismissed) {
        ConsentState.formCompleted(activity);
        dismissed.a();
    }
}
