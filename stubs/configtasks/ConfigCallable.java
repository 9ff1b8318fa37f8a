package configtasks;

import androidx.emoji2.text.x_2;

import java.util.concurrent.Callable;

import config.RemoteSettings;

/**
 * Stand-in for the Firebase Remote Config task that applies its settings.
 */
public class ConfigCallable implements Callable<Object> {
    public final RemoteSettings remoteConfig;
    public final x_2 settings;

    public ConfigCallable(RemoteSettings remoteConfig, int kind, x_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        this.remoteConfig.settings = this.settings;
        return null;
    }
}
