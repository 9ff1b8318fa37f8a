package config;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.TaskResultImpl;

/**
 * Stand-in for Firebase Remote Config, which can't run here. Values come from the map values,
 * which a test or the start fills; a string key that is not set answers the text "null" (the
 * app's marker), a boolean false and a long 0. fetchAndActivate completes successfully on the
 * main thread.
 */
public class RemoteSettings {
    public static final Map<String, String> values = new HashMap<>();
    private static RemoteSettings instance;
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
    public RemoteSettingsOptions settings;

    public static synchronized RemoteSettings getInstance() {
        if (instance == null) {
            instance = new RemoteSettings();
        }
        return instance;
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "null" : value;
    }

    public boolean getBoolean(String key) {
        // Only "true" counts here, unlike Remote Config, which also takes "1" or "yes".
        return Boolean.parseBoolean(values.get(key));
    }

    public long getLong(String key) {
        String value = values.get(key);
        // Non-numeric text throws, unlike Remote Config.
        return value == null ? 0 : Long.parseLong(value);
    }

    /**
     * The values live in memory, so there is nothing to load.
     */
    public void refresh() {
    }

    /**
     * The values set are already the active ones, so the fetch completes successfully at once.
     */
    public TaskResultImpl fetchAndActivate() {
        TaskResultImpl task = new TaskResultImpl();
        task.complete(Boolean.TRUE, null);
        return task;
    }
}
