/*
 * Settings-list item for the date text options. Kind 0 opens a seek-bar picker for the font size,
 * and any other kind opens a radio-list picker for the date separator. The current stored value is
 * shown as the starting choice, and the request code (1003 or 1001) lets the date settings
 * activity tell the results apart.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import enums.ArrayRanges;
import app.clock.TextSettingItem;
import settings.SettingsStore;
import app.util.EnumStrings;

import java.util.ArrayList;

public final class DateOptionItem extends TextSettingItem {

    public final int kind;
    public final DateSettingActivity activity;

    public DateOptionItem(DateSettingActivity dateSettingActivity, String title, String subtitle, int kind) {
        super(title, subtitle);
        this.kind = kind;
        this.activity = dateSettingActivity;
    }

    @Override
    public final void onClick() {
        switch (this.kind) {
            case 0: {
                DateSettingActivity dateSettingActivity = this.activity;
                // The range is 50 to 200 in steps of 10 with an empty unit suffix, which gives
                // sixteen positions.
                SelectSettingSeekActivity.launch(dateSettingActivity, dateSettingActivity.getString(R.string.date_font_size), SettingsStore.getInstance(dateSettingActivity.getApplicationContext()).getDateFontSize(), 50, 200, 10, "", 1003);
                return;
            }
            default: {
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                // Values and labels are filled in parallel over four separator ordinals, so each
                // stored name sits at the same index as its localized label.
                for (int separator : ArrayRanges.ordinals(4)) {
                    values.add(EnumStrings.separatorDataName(separator));
                    labels.add(this.activity.getString(EnumStrings.separatorDateLabel(separator)));
                }
                SelectSettingRadioActivity.start(this.activity, this.activity.getString(R.string.date_separator), SettingsStore.getInstance(this.activity.getApplicationContext()).getSeparator(), labels, values, 1001);
                return;
            }
        }
    }
}
