package app.prefs;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Mobile Ads interstitial loader, which can't run here: no ad ever loads, so
 * interstitialAd stays null.
 */
public class AdLoader {
    private static AdLoader instance;
    public final Context context;
    public Interstitial interstitialAd;

    public AdLoader(Context context) {
        this.context = context;
    }

    public static synchronized AdLoader getInstance(Context context) {
        if (instance == null) {
            instance = new AdLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Would request an interstitial; none ever loads.
     */
    public static AdLoader load(Context context) {
        return getInstance(context);
    }

    public void attach(Activity activity) {
    }

    /**
     * Would show the loaded interstitial; none ever loads.
     */
    public void show(Activity activity) {
    }

    /**
     * A loaded interstitial ad.
     */
    public static final class Interstitial {
        public void show(Activity activity) {
        }
    }
}
