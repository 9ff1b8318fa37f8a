package config;

/**
 * Stand-in for the Firebase Remote Config settings builder: setMinimumFetchIntervalInSeconds()
 * sets the minimum fetch interval, and the copy constructor builds the settings.
 */
public class RemoteSettingsOptions {
    public long minimumFetchInterval;

    public RemoteSettingsOptions() {
    }

    public RemoteSettingsOptions(RemoteSettingsOptions builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public RemoteSettingsOptions setMinimumFetchIntervalInSeconds(long seconds) {
        this.minimumFetchInterval = seconds;
        return this;
    }
}
