package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainActivity;

/**
 * Runs after the consent form closes; status 3 grants ad consent, then the consent form load is
 * requested again.
 */
public final class MainActivityConsentAction implements w5.a_2 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityConsentAction(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity host = this.activity;
        if (this.mode != 0) {
            if (host.consentInfo.a() == 3) {
                host.grantAdsConsent();
                // Mode 1 also shows the privacy options button only when privacy options are
                // REQUIRED, and hides it otherwise (GONE).
                host.adsConsentButton.setVisibility(host.consentInfo.b() == w5.d_2.REQUIRED ? 0 : 8);
            }

            e4.h_2.k(host, new MainActivityAdConsentCallback(host), new a6.b_2(2));
        } else {
            if (host.consentInfo.a() == 3) {
                host.grantAdsConsent();
            }

            e4.h_2.k(host, new MainActivityAdConsentCallback(host), new a6.b_2(2));
        }

    }
}
