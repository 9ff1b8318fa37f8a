/*
 * Consent-flow step run for the main activity. When the consent status equals 3 it starts ads, and
 * in every case it loads the consent form again with a fresh MainActivityAdsCallback, so the flow
 * keeps passing between this class and that callback. Kind 1, which MainActivityAdsCallback passes
 * when it shows a form, also updates the privacy options entry in the settings list.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;
import consent.ConsentAction;
import consentmodel.RequirementStatus;
import listeners.ConsentErrorListener;
import messaging.ConsentLoader;

public final class MainActivityAction implements ConsentAction {
    public final int kind;
    public final MainBaseActivity activity;

    public MainActivityAction(MainBaseActivity mainBaseActivity, int i) {
        this.kind = i;
        this.activity = mainBaseActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainBaseActivity mainBaseActivity = this.activity;
                if (mainBaseActivity.consentInformation.getConsentStatus() == 3) {
                    mainBaseActivity.startAds();
                }
                ConsentLoader.loadForm(mainBaseActivity, new MainActivityAdsCallback(mainBaseActivity), new ConsentErrorListener(4));
                return;
            default:
                MainBaseActivity host = this.activity;
                if (host.consentInformation.getConsentStatus() == 3) {
                    host.startAds();
                    // The revoke item is added when privacy options are REQUIRED and removed
                    // otherwise; this check runs only when the status equals 3.
                    if (host.consentInformation.getPrivacyOptionsStatus() == RequirementStatus.REQUIRED) {
                        host.settingsItems.add(host.consentRevokeItem);
                    } else {
                        host.settingsItems.remove(host.consentRevokeItem);
                    }
                }
                ConsentLoader.loadForm(host, new MainActivityAdsCallback(host), new ConsentErrorListener(4));
                return;
        }
    }
}
