/*
 * A text settings row shared by two screens. On the background screen it opens either a radio list
 * of background formats or a seek bar for background repetition. On the battery screen it opens a
 * seek bar for the battery font size. The host is held as ActivityHost and cast to whichever
 * concrete activity each kind expects.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivity;
import br.com.brarolor.wallpaperclock.activity.BatterySettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.TextSettingItem;
import app.util.EnumStrings;
import settings.SettingsStore;
import tasks.ActivityHost;
import enums.ArrayRanges;

import java.util.ArrayList;

public final class SettingsRadioSeekItem extends TextSettingItem {

    public final int kind;
    /**
     * Kinds 0 and 1 need a BackgroundSettingActivity, and any other kind needs a
     * BatterySettingActivity. A host of the wrong type makes the cast throw ClassCastException.
     */
    public final ActivityHost activity;

    public SettingsRadioSeekItem(ActivityHost activity, String title, String subtitle, int kind) {
        super(title, subtitle);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        BackgroundSettingActivity backgroundSettingActivity;
        switch (this.kind) {
            case 0:
                ArrayList labels = new ArrayList();
                ArrayList ids = new ArrayList();
                // The ids and labels lists are filled in step, one entry per ordinal, so position
                // i in each describes the same format. With 3 ordinals, each list ends with three
                // items.
                for (int intValue : ArrayRanges.ordinals(3)) {
                    ids.add(EnumStrings.linearGradientName(intValue));
                    labels.add(((BackgroundSettingActivity) this.activity).getString(EnumStrings.backgroundFormatLabel(intValue)));
                }
                // The stored background format is passed as the current selection and is compared
                // against the ids list. The result returns under request code 1000.
                SelectSettingRadioActivity.start((BackgroundSettingActivity) this.activity, ((BackgroundSettingActivity) this.activity).getString(R.string.background_format_show), SettingsStore.getInstance(((BackgroundSettingActivity) this.activity).getApplicationContext()).getBackgroundFormat(), labels, ids, 1000);
                return;
            case 1:
                backgroundSettingActivity = (BackgroundSettingActivity) this.activity;
                // Repetition uses the constants 1, 10 and 1 with request code 1002. The battery
                // size below uses 50, 200 and 10 with code 1001.
                SelectSettingSeekActivity.launch(backgroundSettingActivity, backgroundSettingActivity.getString(R.string.background_repetition), SettingsStore.getInstance(backgroundSettingActivity.getApplicationContext()).getBackgroundRepeat(), 1, 10, 1, "", 1002);
                return;
            default:
                BatterySettingActivity batterySettingActivity = (BatterySettingActivity) this.activity;
                SelectSettingSeekActivity.launch(batterySettingActivity, batterySettingActivity.getString(R.string.battery_font_size), SettingsStore.getInstance(batterySettingActivity.getApplicationContext()).getBatteryFontSize(), 50, 200, 10, "", 1001);
                return;
        }
    }
}
