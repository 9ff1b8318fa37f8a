package configtasks;

import java.util.concurrent.Callable;

import config.RemoteSettings;
import config.RemoteSettingsOptions;

/**
 * Stand-in for the Firebase Remote Config task that applies its settings.
 */
public class ConfigCallable implements Callable<Object> {
    public final RemoteSettings remoteConfig;
    public final RemoteSettingsOptions settings;

    public ConfigCallable(RemoteSettings remoteConfig, int kind, RemoteSettingsOptions settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        this.remoteConfig.settings = this.settings;
        return null;
    }
}
