package splits;

import java.io.File;
import java.util.ArrayList;

/**
 * Stands in for Play's internal split file store: its app version and stored files.
 */
public class SplitFileStore {
    public AppVersion appVersion;

    public ArrayList listFiles() {
        return null;
    }

    public static int readVersion(File file) {
        return 0;
    }

    public static void removeFile(File file) {
    }

    /**
     * Stands in for the store's app version source.
     */
    public interface AppVersion {
        int getVersion();
    }
}
