/*
 * Row holder keeping a row's root view and its imgValue image; SettingItemAdapter uses it in view
 * type 0 to show favorite images and attach their click listener.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.recycler.SettingViewHolder;

public final class ImageViewHolder extends SettingViewHolder {
    public final View rowView;
    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        this.rowView = view;
        this.imageView = view.findViewById(R.id.imgValue);
    }
}
