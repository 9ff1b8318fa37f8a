/*
 * A list row on the background settings screen. When tapped, it opens the color bar picker for
 * either the primary or the secondary background color, starting from the color now held in the
 * settings store.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.ValueSettingItem;
import settings.SettingsStore;

public final class BackgroundColorItem extends ValueSettingItem {

    /**
     * Selects the color to edit: 0 is the primary background color, and any other value is the
     * secondary one.
     */
    public final int kind;
    public final BackgroundSettingActivity activity;

    public BackgroundColorItem(BackgroundSettingActivity activity, String title, int color, int kind) {
        super(title, color);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        BackgroundSettingActivity backgroundSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Request codes 1003 and 1004 keep the two picker results apart when they come
                // back to the background settings activity.
                SelectSettingColorBarActivity.start(backgroundSettingActivity,
                        backgroundSettingActivity.getString(R.string.background_color_primary),
                        SettingsStore.getInstance(backgroundSettingActivity.getApplicationContext()).getBackgroundColorPrimary(),
                        1003);
                return;
            default:
                SelectSettingColorBarActivity.start(backgroundSettingActivity,
                        backgroundSettingActivity.getString(R.string.background_color_secondary),
                        SettingsStore.getInstance(backgroundSettingActivity.getApplicationContext()).getBackgroundColorSecondary(),
                        1004);
                return;
        }
    }
}
