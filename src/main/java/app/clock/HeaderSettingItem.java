/*
 * Setting row that shows only a title, using the header layout; the adapter binds nothing else for
 * it.
 */
package app.clock;

import br.com.brarolor.wallpaperclockbatterydigital.R;

public final class HeaderSettingItem extends SettingItem {

  public HeaderSettingItem(final String str) {
    this.layoutRes = R.layout.setting_item_header;
    this.title = str;
  }

}
