package app.wallpaper.ui;

import android.app.Activity;
import android.view.View;

import br.com.brarolor.wallpaperclock.activity.MainActivity;
import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;

/**
 * Loading step of the entry screens, told apart by kind: 12 MainActivity, 13 MainBaseActivity.
 * Each run shows the next label in the loading text and posts itself again after the activity's
 * delay, as many times as the activity's count; then the main panel is shown and the loading panel
 * hidden.
 */
public final class LoadingStepRunnable implements Runnable {

    public final Activity activity;
    public final int kind;
    public final int[] labels;
    /**
     * step starts at 0 and is never reset, so a run after the last label goes straight to the
     * panels.
     */
    public int step;

    public LoadingStepRunnable(Activity activity, int kind, int[] labels) {
        this.activity = activity;
        this.kind = kind;
        this.labels = labels;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                MainActivity host = (MainActivity) activity;
                if (step < host.delayCount) {
                    // Labels cycle. With 3 labels and a count of 5 the order is 0, 1, 2, 0, 1, and
                    // the sixth run switches panels. An empty labels array throws
                    // ArithmeticException here.
                    host.loadingText.setText(labels[step++ % labels.length]);
                    // The same object is posted again, which is what carries step from one run to
                    // the next.
                    host.handler.postDelayed(this, host.timeoutMillis);
                } else {
                    host.mainLayout.setVisibility(View.VISIBLE);
                    host.loadingLayout.setVisibility(View.GONE);
                }
                break;
            }
            // Every kind other than 12 is cast to MainBaseActivity.
            default: {
                MainBaseActivity host = (MainBaseActivity) activity;
                // A count of 0 switches panels on the first run.
                if (step < host.spanCount) {
                    host.loadText.setText(labels[step++ % labels.length]);
                    host.handler.postDelayed(this, host.delayMillis);
                } else {
                    host.mainLayout.setVisibility(View.VISIBLE);
                    host.loadLayout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
