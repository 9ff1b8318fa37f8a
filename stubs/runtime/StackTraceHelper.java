package runtime;

/**
 * Stands in for Kotlin's parameter null check helper (kotlin.jvm.internal.Intrinsics).
 */
public final class StackTraceHelper {

    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    /**
     * Leaves the trace as it is, unlike Kotlin, which strips its own helper frames.
     */
    public static void sanitizeStackTrace(String className, Throwable throwable) {
    }
}
