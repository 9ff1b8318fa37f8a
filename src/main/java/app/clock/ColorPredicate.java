/*
 * Tests whether a given colour equals the activity's currently selected colour.
 */
package app.clock;

import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;

import java.util.function.Predicate;

public final class ColorPredicate implements Predicate<Object> {

  public final SelectSettingColorBarActivity activity;

  @Override
  public final boolean test(final Object obj) {
    // selectedColor is read on each call, so a later change affects the next test; a null argument
    // throws.
    return ((Integer) obj).equals(activity.selectedColor);
  }

  public ColorPredicate(final SelectSettingColorBarActivity activity) {
    this.activity = activity;
  }

}
