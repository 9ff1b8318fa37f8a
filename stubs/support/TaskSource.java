package support;

import review.ReviewTask;

/**
 * Stand-in for the Play Core task completion source the review request completes; task is a ReviewTask.
 */
public class TaskSource {
    public final Object task = new ReviewTask();

    public TaskSource(int kind) {
    }
}
