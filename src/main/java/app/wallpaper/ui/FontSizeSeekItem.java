/*
 * A font settings row that opens the seek bar screen for one of three font sizes: date, time or
 * battery. The screen starts from the size now held in the settings store.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.TextSettingItem;
import settings.SettingsStore;

public final class FontSizeSeekItem extends TextSettingItem {

    /**
     * 0 selects the date size, 1 the time size, and any other value the battery size.
     */
    public final int kind;
    public final FontSettingActivity activity;

    public FontSizeSeekItem(FontSettingActivity activity, String value, String index, int kind) {
        super(value, index);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        FontSettingActivity fontSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // All three branches pass the same constants 50, 200 and 10 and an empty string.
                // Only the title, the starting value and the request code differ.
                SelectSettingSeekActivity.launch(fontSettingActivity,
                        fontSettingActivity.getString(R.string.date_font_size),
                        SettingsStore.getInstance(fontSettingActivity.getApplicationContext()).getDateFontSize(),
                        50,
                        200,
                        10,
                        "",
                        1008);
                return;
            case 1:
                SelectSettingSeekActivity.launch(fontSettingActivity,
                        fontSettingActivity.getString(R.string.time_font_size),
                        SettingsStore.getInstance(fontSettingActivity.getApplicationContext()).getTimeFontSize(),
                        50,
                        200,
                        10,
                        "",
                        1009);
                return;
            default:
                // Request codes 1008, 1009 and 1010 let a returned result be matched to the font
                // size that started it.
                SelectSettingSeekActivity.launch(fontSettingActivity,
                        fontSettingActivity.getString(R.string.battery_font_size),
                        SettingsStore.getInstance(fontSettingActivity.getApplicationContext()).getBatteryFontSize(),
                        50,
                        200,
                        10,
                        "",
                        1010);
                return;
        }
    }
}
