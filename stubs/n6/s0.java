package n6;

/**
 * Stand-in for the Kotlin intrinsics helper (null checks and equality) that the merged library
 * code calls.
 */
public final class s0 {
    /**
     * Checks a parameter for null.
     */
    public static void g(String name, Object value) {
        if (value == null) {
            // Kotlin's message also names the calling method.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Checks an expression value for null.
     */
    public static void f(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Compares two values, either of which may be null.
     */
    public static boolean b(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
