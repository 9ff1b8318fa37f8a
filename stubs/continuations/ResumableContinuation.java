package continuations;

/**
 * Stand-in for the coroutine continuation TokenFetchListener's library kind resumes, a library
 * internal no job of this app reaches.
 */
public interface ResumableContinuation {
}
