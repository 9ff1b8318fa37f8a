package app.clock;

import android.view.View;
import android.widget.RadioButton;

import app.recycler.SettingViewHolder;
import app.wallpaper.ui.SettingItemAdapter;
import br.com.brarolor.wallpaperclockbatterydigital.R;

/**
 * Radio row holder using listener tag 2.
 */
public final class SettingRadioHolderB extends SettingViewHolder {

  public final SettingItemAdapter config;
  public final View itemView;
  public final RadioButton radioButton;

  public SettingRadioHolderB(final SettingItemAdapter config, final View itemView) {
    super(itemView);
    this.config = config;
    this.itemView = itemView;
    this.radioButton = itemView.findViewById(R.id.rdbSetting);
    this.radioButton.setOnClickListener(new androidx.appcompat.widget.c_2(this, 2, config));
  }

}
