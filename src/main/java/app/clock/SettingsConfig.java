package app.clock;

import android.content.Context;

/**
 * What the clock renderer needs from its host: the screen size, the battery level and status, the
 * gap scale between text bands and a context.
 */
public interface SettingsConfig {

    int getScreenWidth();

    String getBatteryStatus();

    Context getContext();

    int getBatteryLevel();

    int getScreenHeight();

    float getScale();
}
