package graphics;

import android.content.res.Resources;
import android.graphics.Typeface;

import java.util.HashMap;

import support.SharedHandler;

/**
 * Stands in for the support library's typeface loader: its implementation and typeface cache.
 */
public class TypefaceLoader {
    public static SharedHandler impl;
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * Always null, unlike the library.
     */
    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return null;
    }
}
