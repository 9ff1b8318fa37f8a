package viewcompat;

import android.view.View;

/**
 * Stands in for AndroidX core's view fits-system-windows helper.
 */
public class ViewFitHelper {
    /**
     * Always false in this stub, unlike ViewCompat, which returns the view's own setting.
     */
    public static boolean getFitsSystemWindows(View view) {
        return false;
    }
}
