package consentforms;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's privacy options form: it completes at once, like the consent
 * form.
 */
public final class ConsentForms {
    public static void show(Activity activity, w5.a_2 dismissed) {
        new k4.j_2().a(activity, dismissed);
    }
}
