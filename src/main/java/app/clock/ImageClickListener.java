/*
 * When a row is tapped, records the tapped image's name as the activity's selection and loads the
 * image's path into the activity's preview view through the bitmap cache.
 */
package app.clock;

import android.view.View;
import android.widget.ImageView;

import app.prefs.BitmapCache;
import br.com.brarolor.wallpaperclock.components.SelectSettingBlockImageActivity;
import support.SharedHandler;

public final class ImageClickListener implements View.OnClickListener {

  public final SharedHandler listener;
  public final ImageItem item;

  @Override
  public final void onClick(final View view) {
    // The handler's target must be a SelectSettingBlockImageActivity; otherwise this cast throws.
    final SelectSettingBlockImageActivity activity = (SelectSettingBlockImageActivity) listener.target;

    activity.selectedImage = item.name;

    final BitmapCache bitmapCache = BitmapCache.of(activity);

    final ImageView imageView = ((SelectSettingBlockImageActivity) listener.target).blockImageView;

    bitmapCache.load(item.path, imageView);
  }

  public ImageClickListener(final SharedHandler listener, final ImageItem item) {
    this.listener = listener;
    this.item = item;
  }

}
