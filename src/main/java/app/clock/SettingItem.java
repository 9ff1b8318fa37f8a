/*
 * Base of every setting row: public fields that subclasses fill in and SettingsAdapter reads, plus
 * the layout the row inflates.
 */
package app.clock;

import br.com.brarolor.wallpaperclockbatterydigital.R;

public abstract class SettingItem {
    public int color;
    public int layoutRes;
    public String subtitle;
    public String title;
    public String fontName;
    public String imagePath;
    public Boolean checked;
    public SettingItem parent;

    {
        // Default layout; it is set before subclass constructors run, so HeaderSettingItem and
        // AlertSettingItem can replace it.
        layoutRes = R.layout.setting_item_value;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }

    public void onClick() { }
}
