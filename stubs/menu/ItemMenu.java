package menu;

import android.view.Menu;

/**
 * Stands in for appcompat's internal menu builder.
 */
public interface ItemMenu extends Menu {
}
