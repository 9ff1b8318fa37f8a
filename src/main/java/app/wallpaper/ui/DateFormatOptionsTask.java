/*
 * Builds the date-format choices for the date settings screen and opens a radio selection screen
 * with them. On click, each format index from EnumStrings._values() gives a pattern and a display
 * name. The pattern formats the stored calendar's time, so each choice shows a live sample of the
 * date. The current format read from SettingsStore is passed along so the matching entry can start
 * selected.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.TextSettingItem;
import app.util.EnumStrings;
import settings.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class DateFormatOptionsTask extends TextSettingItem {
    public final DateSettingActivity activity;
    public final Calendar calendar;

    public DateFormatOptionsTask(DateSettingActivity dateSettingActivity, String title, String subtitle, Calendar calendar) {
        super(title, subtitle);
        this.activity = dateSettingActivity;
        this.calendar = calendar;
    }

    @Override
    public final void onClick() {
        // Both lists are filled in the same loop, so entry k of formattedDates is the sample for
        // the name at entry k of formatNames.
        ArrayList formattedDates = new ArrayList();
        ArrayList formatNames = new ArrayList();
        for (int i : EnumStrings._values()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(EnumStrings.dateFormatPattern(i));
            formatNames.add(EnumStrings.formatDataName(i));
            // Each sample is upper-cased and has its dots removed, so a formatted piece such as
            // "jan." is shown as "JAN".
            formattedDates.add(
                    simpleDateFormat.format(this.calendar.getTime()).toUpperCase().replace(".", ""));
        }
        DateSettingActivity dateSettingActivity = this.activity;
        // The title, the stored format, both lists and the value 1000 are handed to the selection
        // screen, which is started from the date settings activity.
        SelectSettingRadioActivity.start(dateSettingActivity, dateSettingActivity.getString(R.string.date_format_show),
                SettingsStore.getInstance(dateSettingActivity.getApplicationContext()).getFormat(), formattedDates,
                formatNames, 1000);
    }
}
