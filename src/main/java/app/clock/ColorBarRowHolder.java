/*
 * Holds a row's rdbSetting radio button, looked up once, and sends its clicks to a
 * PickerRowClickListener built with this holder, the code 2 and the owning adapter.
 */
package app.clock;

import android.view.View;
import android.widget.RadioButton;

import app.recycler.SettingViewHolder;
import app.wallpaper.ui.SettingItemAdapter;
import br.com.brarolor.wallpaperclockbatterydigital.R;

public final class ColorBarRowHolder extends SettingViewHolder {

  public final SettingItemAdapter adapter;
  public final View itemView;
  public final RadioButton radioButton;

  public ColorBarRowHolder(final SettingItemAdapter adapter, final View itemView) {
    super(itemView);
    this.adapter = adapter;
    this.itemView = itemView;
    this.radioButton = itemView.findViewById(R.id.rdbSetting);
    // The other radio row holders pass 3, 4 and 5 here.
    this.radioButton.setOnClickListener(new PickerRowClickListener(this, 2, adapter));
  }

}
