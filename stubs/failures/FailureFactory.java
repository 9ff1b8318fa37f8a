package failures;

/**
 * Stand-in for the coroutine failure result TokenFetchListener's library kind builds, a library
 * internal no job of this app reaches.
 */
public final class FailureFactory {
    public static Object createFailure(Throwable exception) {
        return null;
    }
}
