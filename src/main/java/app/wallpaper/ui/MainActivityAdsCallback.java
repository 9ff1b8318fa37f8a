/*
 * Receives a loaded consent form and decides whether to show it. When the consent status equals 2,
 * the form is shown, with MainActivityAction kind 1 as its follow-up. refreshConsent loads the
 * form again, with a new instance of this callback, only while the consent information still holds
 * a form reference.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;
import consent.ConsentInfoListener;
import consent.ConsentRefreshListener;
import forms.ConsentDialog;
import listeners.ConsentErrorListener;
import messaging.ConsentLoader;

public final class MainActivityAdsCallback implements ConsentInfoListener, ConsentRefreshListener {
    public final MainBaseActivity activity;

    public MainActivityAdsCallback(MainBaseActivity mainBaseActivity) {
        this.activity = mainBaseActivity;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentDialog form) {
        MainBaseActivity mainBaseActivity = this.activity;
        if (mainBaseActivity.consentInformation.getConsentStatus() == 2) {
            form.show(mainBaseActivity, new MainActivityAction(mainBaseActivity, 1));
        }
    }

    @Override
    public final void refreshConsent() {
        MainBaseActivity mainBaseActivity = this.activity;
        if (mainBaseActivity.consentInformation.formHolder.formReference.get() != null) {
            ConsentLoader.loadForm(mainBaseActivity, new MainActivityAdsCallback(mainBaseActivity), new ConsentErrorListener(4));
        }
    }
}
