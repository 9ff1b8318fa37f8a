package com.google.android.material.behavior;

import android.view.View;

/**
 * Stands in for material's SwipeDismissBehavior (not on the classpath): its swipe direction and
 * its can-swipe-dismiss check.
 */
public class SwipeDismissBehavior {
    public int d;

    /**
     * Always false here; Material's default answers true.
     */
    public boolean r(View view) {
        return false;
    }
}
