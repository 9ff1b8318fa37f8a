package continuations;

/**
 * Stand-in for the cancellable coroutine continuation TokenFetchListener's library kind resumes, a
 * library internal no job of this app reaches.
 */
public class ResumableContinuationImpl implements ResumableContinuation {
    public void cancel(Throwable cause) {
    }

    public void resumeWith(Object result) {
    }
}
