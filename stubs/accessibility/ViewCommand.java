package accessibility;

import android.view.View;

/**
 * Stands in for AndroidX core's accessibility view command.
 */
public interface ViewCommand {
    boolean perform(View view);
}
