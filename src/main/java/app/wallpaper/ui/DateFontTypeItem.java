/*
 * A row on the font settings screen that opens a radio list of fonts for the date text. The list
 * marks the font now stored in the settings and shows sample text made from the calendar's time in
 * the given date format.
 */
package app.wallpaper.ui;

import android.content.Intent;
import android.content.res.Resources;

import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioFontActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.SettingItem;
import settings.SettingsStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class DateFontTypeItem extends SettingItem {

    public final FontSettingActivity activity;
    public final Resources resources;
    public final DateFormat dateFormat;
    public final Calendar calendar;

    public DateFontTypeItem(FontSettingActivity activity, String title, String fontPreview, String currentFont, Resources resources, SimpleDateFormat dateFormat, Calendar calendar) {
        super();
        this.activity = activity;
        this.resources = resources;
        this.dateFormat = dateFormat;
        this.calendar = calendar;
        this.title = title;
        this.subtitle = fontPreview;
        // Stored in lowercase so it compares with the lowercased font ids built in onClick.
        this.fontName = currentFont.toLowerCase();
    }

    @Override
    public final void onClick() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Each font name from the resource array is lowercased, and so is the stored font type
        // sent as position_select. The preselected entry therefore matches whatever the case of
        // either source.
        for (String font : this.resources.getStringArray(R.array.fonts)) {
            arrayList.add(font.toLowerCase());
        }
        Intent intent = new Intent(this.activity.getApplicationContext(), SelectSettingRadioFontActivity.class);
        intent.putExtra("title", this.activity.getString(R.string.date_type_font));
        intent.putExtra("position_select", SettingsStore.getInstance(this.activity.getApplicationContext()).getFontType().toLowerCase());
        intent.putStringArrayListExtra("itens_id", arrayList);
        // The sample text is the calendar's time formatted with the supplied pattern. The chosen
        // font comes back to the activity under request code 1002.
        intent.putExtra("text_model", this.dateFormat.format(this.calendar.getTime()));
        this.activity.startActivityForResult(intent, 1002);
    }
}
