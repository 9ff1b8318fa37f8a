package fields;

/**
 * Stands in for a Material expandable view toggled by a click; the app creates none.
 */
public class ExpandableItem {

    public void toggle() {
    }
}
