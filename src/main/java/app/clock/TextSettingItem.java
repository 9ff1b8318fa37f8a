/*
 * Setting row with a title and a subtitle that the adapter shows as its value text.
 */
package app.clock;

public abstract class TextSettingItem extends SettingItem {

  public TextSettingItem(final String title, final String subtitle) {
    this.title = title;
    this.subtitle = subtitle;
  }

}
