package messaging;

import android.app.Activity;

import consent.ConsentInfoListener;
import forms.ConsentDialog;
import listeners.ConsentErrorListener;

/**
 * Stand-in for the consent SDK's form loader: the form loads at once.
 */
public final class ConsentLoader {
    public static void loadForm(Activity activity, ConsentInfoListener loaded, ConsentErrorListener failure) {
        loaded.onConsentInfoUpdated(new ConsentDialog());
    }
}
