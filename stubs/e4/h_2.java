package e4;

import android.app.Activity;

import java.util.concurrent.Executor;

import consent.ConsentAction;
import consent.ConsentState;

/**
 * Stand-in for the consent SDK's entry points: k() loads the consent form at once, n() shows the
 * privacy options form, which completes at once, like the consent form. e() is called only by
 * AppModules, a library internal no job of this app reaches.
 */
public final class h_2 {
    public static void k(Activity activity, w5.c_2 loaded, a6.b_2 failure) {
        loaded.c(new k4.j_2());
    }

    public static void n(Activity activity, ConsentAction dismissed) {
        ConsentState.formCompleted(activity);
        dismissed.run();
    }

    public static void e(Executor executor) {
    }
}
