package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import viewcompat.WindowInsetsWrapper;

/**
 * Stands in for AndroidX coordinatorlayout's CoordinatorLayout (not on the classpath): the last
 * insets and the status-bar-background flag SharedHandler's insets listener sets.
 */
public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsWrapper E;
    public boolean F;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike AndroidX's.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
