/*
 * Setting row whose colour tints its radio button.
 */
package app.clock;

public abstract class ValueSettingItem extends SettingItem {

    public ValueSettingItem(final String title, final int color) {
        this.title = title;
        this.color = color;
    }

    /**
     * With a parent, the adapter dims this row and drops its listeners while parent.checked is
     * false.
     */
    public ValueSettingItem(final String title, final int color, final CheckSettingItem parent) {
        this.title = title;
        this.color = color;
        this.parent = parent;
    }

}
