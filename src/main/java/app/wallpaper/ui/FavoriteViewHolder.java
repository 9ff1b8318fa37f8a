/*
 * Row holder for the favorite-item layout that keeps the row's root view for click handling and
 * its imgValue image, which SettingItemAdapter fills for model entries.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.recycler.SettingViewHolder;

public final class FavoriteViewHolder extends SettingViewHolder {
    public final View rowView;
    public final ImageView imageView;

    public FavoriteViewHolder(View view) {
        super(view);
        this.rowView = view;
        this.imageView = view.findViewById(R.id.imgValue);
    }
}
