package requests;

import androidx.emoji2.text.u_2;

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
        u_2 task = (u_2) this.source.task;
        synchronized (task.s) {
            task.r = true;
        }
    }
}
