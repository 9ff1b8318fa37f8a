package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainActivity;

/**
 * Receives the loaded consent form and shows it only when the consent status is 2.
 */
public final class MainActivityAdConsentCallback implements w5.c_2, w5.h_2 {
    public final MainActivity activity;

    public MainActivityAdConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(k4.j_2 form) {
        MainActivity host = this.activity;
        if (host.consentInfo.a() == 2) {
            MainActivityConsentAction action = new MainActivityConsentAction(host, 1);
            form.a(host, action);
        }
    }

    @Override
    public final void g() {
        MainActivity host = this.activity;
        // Loads the form again only while the stored reference is non-null.
        if (host.consentInfo.c.c.get() != null) {
            e4.h_2.k(host, new MainActivityAdConsentCallback(host), new a6.b_2(2));
        }
    }
}
