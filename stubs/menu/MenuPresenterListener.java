package menu;

/**
 * Stands in for appcompat's internal menu presenter callback.
 */
public interface MenuPresenterListener {
    void onCloseMenu(ItemMenu itemMenu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(ItemMenu itemMenu);
}
