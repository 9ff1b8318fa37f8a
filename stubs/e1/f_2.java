package e1;

import android.content.Context;

/**
 * Stand-in for the delayed profile install task posted by TaskRunnable kind 5, a library internal
 * merged into TaskRunnable that no job of this app reaches.
 */
public class f_2 implements Runnable {
    public f_2(Context context, int kind) {
    }

    @Override
    public void run() {
    }
}
