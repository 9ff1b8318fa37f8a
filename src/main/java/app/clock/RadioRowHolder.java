/*
 * Holds a row's rdbSetting radio button, looked up once, and sends its clicks to a
 * PickerRowClickListener built with this holder, the code 3 and the owning adapter.
 */
package app.clock;

import android.view.View;
import android.widget.RadioButton;

import app.recycler.SettingViewHolder;
import app.wallpaper.ui.SettingItemAdapter;
import br.com.brarolor.wallpaperclockbatterydigital.R;

public final class RadioRowHolder extends SettingViewHolder {
    public final SettingItemAdapter adapter;

    public final View itemView;

    public final RadioButton radioButton;

    public RadioRowHolder(SettingItemAdapter settingItemAdapter, View view) {
        super(view);
        this.adapter = settingItemAdapter;
        this.itemView = view;
        this.radioButton = view.findViewById(R.id.rdbSetting);
        // Wired the same way as the other radio row holders except for the code 3.
        this.radioButton.setOnClickListener(new PickerRowClickListener(this, 3, settingItemAdapter));
    }
}
