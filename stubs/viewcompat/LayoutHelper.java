package viewcompat;

import android.view.View;

/**
 * Stands in for AndroidX core's view layout-direction helper.
 */
public class LayoutHelper {
    public static int getLayoutDirection(View view) {
        return 0;
    }
}
