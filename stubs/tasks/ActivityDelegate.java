package tasks;

import android.view.Window;

import menu.ItemMenu;

/**
 * Stands in for appcompat's internal activity delegate: closing the action menu and its window
 * callback.
 */
public class ActivityDelegate {
    public void closeActionMenu(ItemMenu itemMenu) {
    }

    public Window.Callback getWindowCallback() {
        return null;
    }
}
