package components;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Play Core helper that sets the enabled state of its dialog activity.
 */
public final class PackageHelper {
    public static void setEnabledState(PackageManager pm, ComponentName component, int state) {
        pm.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
