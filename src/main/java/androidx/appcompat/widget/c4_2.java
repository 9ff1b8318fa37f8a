package androidx.appcompat.widget;

/**
 * Toolbar.OnMenuItemClickListener under the name the app's toolbar handlers implement.
 */
public interface c4_2 extends Toolbar.OnMenuItemClickListener {
}
