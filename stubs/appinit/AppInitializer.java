package appinit;

import android.content.Context;

/**
 * Stand-in for FirebaseApp, which can't run here: initialize() keeps the default app's context.
 */
public class AppInitializer {
    private static AppInitializer defaultApp;
    public final Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }

    public static synchronized AppInitializer initialize(Context context) {
        if (defaultApp == null) {
            defaultApp = new AppInitializer(context.getApplicationContext());
        }
        return defaultApp;
    }

    /**
     * Null before initialize, where FirebaseApp.getInstance throws.
     */
    public static synchronized AppInitializer getDefault() {
        return defaultApp;
    }
}
