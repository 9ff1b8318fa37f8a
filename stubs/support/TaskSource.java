package support;

import androidx.emoji2.text.u_2;

/**
 * Stand-in for the Play Core task completion source the review request completes; task is a u_2.
 */
public class TaskSource {
    public final Object task = new u_2();

    public TaskSource(int kind) {
    }
}
