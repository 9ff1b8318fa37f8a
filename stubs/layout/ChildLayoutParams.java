package layout;

import android.view.ViewGroup;

/**
 * Stands in for coordinatorlayout's child layout params: the child's behavior.
 */
public class ChildLayoutParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
