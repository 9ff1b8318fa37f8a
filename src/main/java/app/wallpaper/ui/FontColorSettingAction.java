/*
 * A colour row on the font settings screen that, when clicked, opens SelectSettingColorBarActivity
 * with a title, the colour currently held in SettingsStore and a request code tied to the row's
 * action. Action 0 picks the banner colour, 1 the primary date colour, 2 the secondary colour, and
 * any other value the shadow colour. Because the codes 1007, 1004, 1005 and 1006 differ, each
 * result that returns to FontSettingActivity can be told apart.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.CheckSettingItem;
import app.clock.ValueSettingItem;
import settings.SettingsStore;

public final class FontColorSettingAction
extends ValueSettingItem {
    public final int action;
    public final FontSettingActivity activity;

    public FontColorSettingAction(FontSettingActivity fontSettingActivity, String title, int color, int action) {
        super(title, color);
        this.action = action;
        this.activity = fontSettingActivity;
    }

    /**
     * Same as the other constructor, but it also passes a CheckSettingItem on to ValueSettingItem.
     */
    public FontColorSettingAction(FontSettingActivity fontSettingActivity, String title, int color, CheckSettingItem checkSettingItem, int action) {
        super(title, color, checkSettingItem);
        this.action = action;
        this.activity = fontSettingActivity;
    }

    @Override
    public final void onClick() {
        FontSettingActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The stored colour is read at click time, so the picker starts from the latest
                // saved value rather than the colour given to the constructor.
                SelectSettingColorBarActivity.start(activity, activity.getString(R.string.banner_color),
                        SettingsStore.getInstance(activity.getApplicationContext()).getBannerColor(), 1007);
                return;
            case 1:
                SelectSettingColorBarActivity.start(activity, activity.getString(R.string.date_color_primary),
                        SettingsStore.getInstance(activity.getApplicationContext()).getPrimaryColor(), 1004);
                return;
            case 2:
                SelectSettingColorBarActivity.start(activity, activity.getString(R.string.date_color_secondary),
                        SettingsStore.getInstance(activity.getApplicationContext()).getSecondaryColor(), 1005);
                return;
            default:
                SelectSettingColorBarActivity.start(activity, activity.getString(R.string.date_color_shadow),
                        SettingsStore.getInstance(activity.getApplicationContext()).getShadowColor(), 1006);
                return;
        }
    }
}
