package forms;

import android.app.Activity;

import consent.ConsentAction;
import consent.ConsentState;

/**
 * Stand-in for the consent SDK's consent form: it completes at once, with no dialog, and calls the
 * dismissed listener.
 */
public class ConsentDialog {
    public void show(Activity activity, ConsentAction dismissed) {
        ConsentState.formCompleted(activity);
        dismissed.run();
    }
}
