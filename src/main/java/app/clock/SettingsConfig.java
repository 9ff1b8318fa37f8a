package app.clock;

import android.content.Context;

/**
 * What a setting needs from its host: identity, display data and a context.
 */
public interface SettingsConfig {

    int getId();

    String getName2();

    Context getContext();

    int getLayout();

    int getColor();

    float getScale();
}
