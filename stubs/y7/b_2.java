package y7;

import java.util.concurrent.Executor;

import config.RemoteSettings;
import tasks.TaskResultImpl;

/**
 * Stand-in for Firebase Remote Config under the names MainBaseActivity uses; see RemoteSettings.
 */
public class b_2 extends RemoteSettings {
    public final Executor c = this.executor;

    public static b_2 e() {
        return (b_2) getInstance();
    }

    public String g(String key) {
        return getString(key);
    }

    public boolean c(String key) {
        return getBoolean(key);
    }

    public void i() {
        refresh();
    }

    public TaskResultImpl a() {
        return fetchAndActivate();
    }
}
