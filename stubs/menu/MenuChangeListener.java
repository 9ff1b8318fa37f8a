package menu;

/**
 * Stands in for appcompat's internal menu builder callback.
 */
public interface MenuChangeListener {
}
