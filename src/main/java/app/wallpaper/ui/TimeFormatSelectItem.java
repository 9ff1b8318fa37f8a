/*
 * A time settings row that opens either a seek bar for the time font size or a radio list of time
 * formats. Each starts from the value held in the settings store.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.TimeSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.TextSettingItem;
import app.util.EnumStrings;
import settings.SettingsStore;
import enums.ArrayRanges;

import java.util.ArrayList;

public final class TimeFormatSelectItem extends TextSettingItem {

    /**
     * 0 opens the font size seek bar, and any other value opens the time format list.
     */
    public final int kind;
    public final TimeSettingActivity activity;

    public TimeFormatSelectItem(TimeSettingActivity activity, String title, String subtitle, int kind) {
        super(title, subtitle);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        TimeSettingActivity timeSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Uses the same constants 50, 200 and 10 as the other font size rows, with request
                // code 1002 on this screen.
                SelectSettingSeekActivity.launch(timeSettingActivity,
                        timeSettingActivity.getString(R.string.time_font_size),
                        SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).getTimeFontSize(),
                        50,
                        200,
                        10,
                        "",
                        1002);
                return;
            default:
                ArrayList arrayList = new ArrayList();
                ArrayList ids = new ArrayList();
                // The id and label lists grow together, so index i in both refers to the same
                // format. With 2 ordinals, each list holds two entries, and the stored format
                // marks the preselected one.
                for (int intValue : ArrayRanges.ordinals(2)) {
                    ids.add(EnumStrings.formatTimeName(intValue));
                    arrayList.add(timeSettingActivity.getString(EnumStrings.formatTimeLabel(intValue)));
                }
                // This branch has no return of its own. It reaches the end of the switch, and the
                // method returns under request code 1000's pending result.
                SelectSettingRadioActivity.start(timeSettingActivity, timeSettingActivity.getString(R.string.time_format_show), SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).getTimeFormat(), arrayList, ids, 1000);
        }
    }
}
