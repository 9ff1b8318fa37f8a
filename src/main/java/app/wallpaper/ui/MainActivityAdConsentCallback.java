/*
 * Consent form callback for the main screen. When a form arrives and the host's consent status
 * equals 2, it shows the form with a mode-1 MainActivityConsentAction. That action reloads the
 * form with a new instance of this class, so loading and showing can repeat while the status stays
 * 2.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainActivity;

import consent.ConsentInfoListener;
import consent.ConsentRefreshListener;
import forms.ConsentDialog;
import listeners.ConsentErrorListener;
import messaging.ConsentLoader;

public final class MainActivityAdConsentCallback implements ConsentInfoListener, ConsentRefreshListener {
    public final MainActivity activity;

    public MainActivityAdConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdated(ConsentDialog form) {
        MainActivity host = this.activity;
        if (host.consentInfo.getConsentStatus() == 2) {
            MainActivityConsentAction action = new MainActivityConsentAction(host, 1);
            form.show(host, action);
        }
    }

    @Override
    public final void refreshConsent() {
        MainActivity host = this.activity;
        // A new form is loaded only while the holder still references one.
        if (host.consentInfo.formHolder.formReference.get() != null) {
            ConsentLoader.loadForm(host, new MainActivityAdConsentCallback(host), new ConsentErrorListener(2));
        }
    }
}
