/*
 * Unlike the support library's helpers, these close, create and copy nothing.
 */
package fileutil;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

/**
 * Stands in for the support library's font file helpers.
 */
public class FileHelper {
    public static void closeQuietly(Closeable closeable) {
    }

    public static File getTempFile(Context context) {
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        return false;
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        return false;
    }
}
