/*
 * Runs as the consent action for the main screen. When the host's consent status equals 3 it
 * grants ads consent. Mode 1 then also shows the ads consent button only when privacy options are
 * REQUIRED and hides it otherwise. Every run, in either mode, ends by loading the consent form
 * again through a new MainActivityAdConsentCallback, which can show the form again.
 */
package app.wallpaper.ui;

import android.view.View;

import br.com.brarolor.wallpaperclock.activity.MainActivity;

import consent.ConsentAction;
import consentmodel.RequirementStatus;
import listeners.ConsentErrorListener;
import messaging.ConsentLoader;

public final class MainActivityConsentAction implements ConsentAction {
    public final int mode;
    public final MainActivity activity;

    public MainActivityConsentAction(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity host = this.activity;
        if (this.mode != 0) {
            if (host.consentInfo.getConsentStatus() == 3) {
                host.grantAdsConsent();
                host.adsConsentButton.setVisibility(host.consentInfo.getPrivacyOptionsStatus() == RequirementStatus.REQUIRED ? View.VISIBLE : View.GONE);
            }

            ConsentLoader.loadForm(host, new MainActivityAdConsentCallback(host), new ConsentErrorListener(2));
        } else {
            if (host.consentInfo.getConsentStatus() == 3) {
                host.grantAdsConsent();
            }

            ConsentLoader.loadForm(host, new MainActivityAdConsentCallback(host), new ConsentErrorListener(2));
        }

    }
}
