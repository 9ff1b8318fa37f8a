/*
 * Setting row with an on/off value; checked must be non-null, because the settings adapter unboxes
 * it.
 */
package app.clock;

public abstract class CheckSettingItem extends SettingItem {

  public CheckSettingItem(final String title, final String subtitle, final Boolean checked) {
    this.title = title;
    this.subtitle = subtitle;
    this.checked = checked;
  }

}
