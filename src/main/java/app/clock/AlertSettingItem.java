/*
 * A setting row that shows only a title and a subtitle, inflated from the alert row layout.
 */
package app.clock;

import br.com.brarolor.wallpaperclockbatterydigital.R;

public final class AlertSettingItem extends SettingItem {

  public AlertSettingItem(final String title, final String subtitle) {
    layoutRes = R.layout.setting_item_alert;

    this.title = title;
    this.subtitle = subtitle;
  }

}
