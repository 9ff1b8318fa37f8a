package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stands in for AndroidX profileinstaller's ProfileInstallReceiver (not on the classpath); it
 * receives nothing.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Ignores every action, unlike AndroidX's receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
