package ads;

import android.content.Context;
import android.view.Display;
import android.view.View;

/**
 * Stand-in for the Mobile Ads banner helper, which can't run here: no ad ever loads, so every
 * call leaves the banner view as it is.
 */
public final class AdManager {
    public static void loadBanner(Context context, Display display, View adView) {
    }

    public static void load(Context context, Display display, View adView) {
    }

    public static void show(Context context, Display display, View adView) {
    }

    public static void initBanner(Context context, Display display, View adView) {
    }

    public static void start(Context context, Display display, View adView) {
    }

    public static void destroyBanner(View adView) {
    }

    public static void release(View adView) {
    }

    public static void destroy(View adView) {
    }
}
