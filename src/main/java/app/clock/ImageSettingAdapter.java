/*
 * Lists selectable images in a RecyclerView. Each row shows its picture through the bitmap cache
 * and gets a new ImageClickListener that carries the row's item and the shared handler. The
 * activity's enable flag decides how each picture is looked up. Every row is inflated from the
 * setting_image_item layout, whatever its view type.
 */
package app.clock;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.BitmapCache;
import app.recycler.RecyclerAdapter;
import app.recycler.SettingViewHolder;
import br.com.brarolor.wallpaperclock.components.SelectSettingBlockImageActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import support.SharedHandler;

import java.util.ArrayList;
import java.util.List;

public final class ImageSettingAdapter extends RecyclerAdapter {

  public final SelectSettingBlockImageActivity activity;
  public final SharedHandler listener;
  public final List items;
  public final Context context;

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final SettingViewHolder holder, final int index) {
    final ImageViewHolder imageHolder = (ImageViewHolder) holder;
    final List list = items;
    final ImageItem item = (ImageItem) list.get(index);
    final BitmapCache bitmapCache;

    // When enable is false the picture comes from item.path, with the cache's default as fallback;
    // when true it is loaded by item.name instead.
    if (!activity.enable) {
      bitmapCache = BitmapCache.of(context);

      bitmapCache.loadOrDefault(item.path, imageHolder.image);
    } else {
      bitmapCache = BitmapCache.of(context);

      bitmapCache.load(item.name, imageHolder.image);
    }

    // Set on every bind, because a recycled holder would otherwise keep the listener of the item
    // it showed before.
    imageHolder.itemView.setOnClickListener(new ImageClickListener(listener, (ImageItem) list.get(index)));
  }

  @Override
  public SettingViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType) {
    return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.setting_image_item, parent, false));
  }

  public ImageSettingAdapter(final SelectSettingBlockImageActivity activity, final ArrayList list, final Context context, final SharedHandler listener) {
    super();

    this.activity = activity;
    this.items = list;
    this.context = context;
    this.listener = listener;
  }

}
