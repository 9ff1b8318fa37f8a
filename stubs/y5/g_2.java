package y5;

import android.content.Context;

import appinit.AppInitializer;

/**
 * Stand-in for FirebaseApp under the names MainBaseActivity uses; see AppInitializer.
 */
public class g_2 extends AppInitializer {
    public g_2(Context context) {
        super(context);
    }

    public static AppInitializer f(Context context) {
        return initialize(context);
    }

    public static AppInitializer c() {
        return getDefault();
    }
}
