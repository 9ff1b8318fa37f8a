/*
 * Consumer that wraps each incoming Integer colour in a ColorItem and appends it to the list given
 * at construction, so the caller's own list fills as values are fed in.
 */
package app.clock;

import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ColorCollector implements Consumer<Object> {

  public final SelectSettingColorBarActivity activity;
  public final List colors;

  public ColorCollector(final SelectSettingColorBarActivity activity, final ArrayList arrayList) {
    this.activity = activity;
    this.colors = arrayList;
  }

  @Override
  public final void accept(final Object obj) {
    // The argument must be an Integer or null; anything else throws ClassCastException here.
    ColorItem colorItem = new ColorItem((Integer) obj);
    int selectedIndex = SelectSettingColorBarActivity.DEFAULT_INDEX;

    activity.getClass();

    colors.add(colorItem);
  }

}
