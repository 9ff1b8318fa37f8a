package objects;

import java.util.Objects;

/**
 * Stands in for AndroidX core's object helpers.
 */
public class ObjectsHelper {
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
