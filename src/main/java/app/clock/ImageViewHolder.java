/*
 * Holds a row view and its imgBlock image, looked up once so later binds don't search the view
 * tree again.
 */
package app.clock;

import android.view.View;
import android.widget.ImageView;

import app.recycler.SettingViewHolder;
import br.com.brarolor.wallpaperclockbatterydigital.R;

public final class ImageViewHolder extends SettingViewHolder {
  public final View itemView;
  public final ImageView image;

  public ImageViewHolder(final View itemView) {
    super(itemView);
    this.itemView = itemView;
    this.image = itemView.findViewById(R.id.imgBlock);
  }
}
