package consent;

import forms.ConsentDialog;

/**
 * Stand-in for the consent SDK's form-loaded listener.
 */
public interface ConsentInfoListener {
    void onConsentInfoUpdated(ConsentDialog form);
}
