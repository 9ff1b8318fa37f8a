package consentforms;

import android.app.Activity;

import consent.ConsentAction;
import forms.ConsentDialog;

/**
 * Stand-in for the consent SDK's privacy options form: it completes at once, like the consent
 * form.
 */
public final class ConsentForms {
    public static void show(Activity activity, ConsentAction dismissed) {
        new ConsentDialog().show(activity, dismissed);
    }
}
