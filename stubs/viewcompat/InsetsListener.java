package viewcompat;

import android.view.View;

/**
 * Stands in for AndroidX core's window-insets listener.
 */
public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
