package requests;

import review.ReviewTask;

import review.ReviewManager;
import support.TaskSource;

/**
 * Stand-in for the Play in-app review flow request: run() completes the source's task
 * successfully, with no review information, since no review dialog can be shown here.
 */
public class ReviewRequest implements Runnable {
    public final TaskSource source;

    public ReviewRequest(ReviewManager service, TaskSource source, TaskSource result, int kind) {
        this.source = source;
    }

    @Override
    public void run() {
        ReviewTask task = (ReviewTask) this.source.task;
        synchronized (task.lock) {
            task.complete = true;
        }
    }
}
