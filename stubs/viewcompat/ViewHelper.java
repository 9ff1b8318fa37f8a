package viewcompat;

import java.util.WeakHashMap;

/**
 * Stands in for AndroidX core's view helper: its map of view animators.
 */
public class ViewHelper {
    public static WeakHashMap animatorMap;
}
