package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;
import consent.ConsentAction;
import consentmodel.RequirementStatus;
import listeners.ConsentErrorListener;
import messaging.ConsentLoader;

/**
 * Runs after consent information is available. Ads start only when the consent status equals 3,
 * and the consent form is always loaded afterwards.
 */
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
                MainBaseActivity mainBaseActivity2 = this.activity;
                if (mainBaseActivity2.consentInformation.getConsentStatus() == 3) {
                    mainBaseActivity2.startAds();
                    // The revoke-consent row is shown only where privacy options are REQUIRED. It
                    // is removed otherwise, so repeated runs keep the list in step with the
                    // current requirement.
                    if (mainBaseActivity2.consentInformation.getPrivacyOptionsStatus() == RequirementStatus.REQUIRED) {
                        mainBaseActivity2.settingsItems.add(mainBaseActivity2.consentRevokeItem);
                    } else {
                        mainBaseActivity2.settingsItems.remove(mainBaseActivity2.consentRevokeItem);
                    }
                }
                ConsentLoader.loadForm(mainBaseActivity2, new MainActivityAdsCallback(mainBaseActivity2), new ConsentErrorListener(4));
                return;
        }
    }
}
