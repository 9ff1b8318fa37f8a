/*
 * RecyclerView adapter that draws one of six kinds of setting list, chosen once by viewType:
 * favorite images, model images, color swatches, text radio options, color-code radio options and
 * font radio options. onCreateViewHolder and onBindViewHolder switch on the same viewType, so
 * every row uses one holder class. The items list must hold only the item class that viewType
 * expects. Checked states come from the selection field of the hosting activity, cast to the
 * matching select-screen type; when that field changes, the host must notify the adapter so rows
 * are rebound.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioColorActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioFontActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.clock.ColorItem;
import app.clock.LabelPair;
import app.clock.RadioRowHolder;
import app.clock.ColorBarRowHolder;
import app.clock.RadioColorRowHolder;
import app.clock.RadioFontRowHolder;
import app.clock.StringHolder;
import app.clock.StringPair;
import app.prefs.BitmapCache;
import app.recycler.RecyclerAdapter;
import app.recycler.SettingViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SettingItemAdapter extends RecyclerAdapter {
    /**
     * Fixed for the adapter's life; onCreateViewHolder ignores its int argument and switches on
     * this value.
     */
    public final int viewType;
    public final AppCompatActivity activity;
    /**
     * The caller's list is kept by reference, so changes the caller makes show up after the
     * adapter is notified.
     */
    public final List items;
    public final Context context;

    public SettingItemAdapter(AppCompatActivity activityHost, ArrayList items, Context context, int viewType) {
        this.viewType = viewType;
        this.activity = activityHost;
        this.items = items;
        this.context = context;
    }

    /**
     * Linear scan that returns the first FavoriteEntry whose value equals the argument, or null
     * when none does. It works only with the favorites list, because each element is cast to
     * FavoriteEntry.
     */
    public final FavoriteEntry findByValue(String value) {
        for (FavoriteEntry favoriteEntry : (List<FavoriteEntry>) this.items) {
            if (favoriteEntry.value.equals(value)) {
                return favoriteEntry;
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        // Every view type returns the size of the same items list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(SettingViewHolder settingViewHolder, int position) {
        switch (this.viewType) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) settingViewHolder;
                // The listener receives the entry itself, so a tap makes it the selection in
                // FavoriteSettingActivity.
                FavoriteEntry favoriteEntry = (FavoriteEntry) this.items.get(position);
                BitmapCache.getInstance(this.context).loadImage(favoriteEntry.imageUrl,
                        imageViewHolder.imageView);
                imageViewHolder.rowView.setOnClickListener(new SettingClickListener(0, favoriteEntry));
                return;
            case 1:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) settingViewHolder;
                // Model rows reuse the favorite-item holder class and load their image with
                // loadImageAsync.
                ModelEntry modelEntry = (ModelEntry) this.items.get(position);
                BitmapCache.getInstance(this.context).loadImageAsync(modelEntry.imageUrl,
                        favoriteViewHolder.imageView);
                favoriteViewHolder.rowView.setOnClickListener(new SettingClickListener(1, modelEntry));
                return;
            case 2:
                ColorBarRowHolder colorBarRowHolder = (ColorBarRowHolder) settingViewHolder;
                ColorItem colorItem = (ColorItem) this.items.get(position);
                Log.d("COLOR_PICKER", Boolean.toString(colorItem == null));
                Log.d("COLOR_PICKER", "" + colorItem.color);
                // The swatch is checked by comparing boxed Integers with equals, so a null
                // selectedColor leaves it unchecked.
                Integer num = colorItem.color;
                colorBarRowHolder.radioButton.setButtonTintList(ColorStateList.valueOf(num));
                colorBarRowHolder.radioButton.setChecked(num.equals(((SelectSettingColorBarActivity) this.activity).selectedColor));
                // Black swatches get the white-bordered background so they stay visible.
                colorBarRowHolder.radioButton.setBackgroundResource(num == Color.BLACK ? R.drawable.painel_radio_white : R.drawable.painel_radio);
                return;
            case 3:
                RadioRowHolder radioRowHolder = (RadioRowHolder) settingViewHolder;
                // The row displays value, while key is compared with the activity's
                // selectedPosition; key "2" with selectedPosition "2" checks the row.
                LabelPair labelPair = (LabelPair) this.items.get(position);
                radioRowHolder.radioButton.setText(labelPair.value);
                String selectedValue = ((SelectSettingRadioActivity) this.activity).selectedPosition;
                String key = labelPair.key;
                Log.i("RADIO_DEV", selectedValue + " - " + key);
                // This throws if the activity's selectedPosition is null.
                radioRowHolder.radioButton.setChecked(((SelectSettingRadioActivity) this.activity).selectedPosition.equals(key));
                return;
            case 4:
                RadioColorRowHolder radioColorRowHolder = (RadioColorRowHolder) settingViewHolder;
                StringHolder stringHolder = (StringHolder) this.items.get(position);
                Log.d("COLOR_PICKER", Boolean.toString(stringHolder == null));
                Log.d("COLOR_PICKER", stringHolder.text);
                String colorValue = stringHolder.text;
                // Stored codes carry a "C_" prefix; removing it leaves a string Color.parseColor
                // accepts, so "C_#FF0000" becomes "#FF0000". A code that does not parse makes
                // parseColor throw.
                radioColorRowHolder.radioButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorValue.replace("C_", ""))));
                // This is a substring match, so an empty selectedColor marks every row as checked.
                radioColorRowHolder.radioButton.setChecked(colorValue.contains(((SelectSettingRadioColorActivity) this.activity).selectedColor));
                // Only the exact code for black gets the white-bordered background, matching the
                // black check in view type 2.
                radioColorRowHolder.radioButton.setBackgroundResource(colorValue.equals("C_#000000") ? R.drawable.painel_radio_white : R.drawable.painel_radio);
                return;
            default:
                RadioFontRowHolder radioFontRowHolder = (RadioFontRowHolder) settingViewHolder;
                StringPair stringPair = (StringPair) this.items.get(position);
                // Fonts are looked up in assets/fonts by lower-cased name, first with ".ttf" and
                // then with ".TTF", falling back to font_0001.ttf; the name "Roboto" tries
                // fonts/roboto.ttf and then fonts/roboto.TTF.
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + stringPair.name.toLowerCase() + ".ttf");
                } catch (Exception lowerCaseMissing) {
                    try {
                        typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + stringPair.name.toLowerCase() + ".TTF");
                    } catch (Exception upperCaseMissing) {
                        typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/font_0001.ttf");
                    }
                }
                radioFontRowHolder.radioButton.setTypeface(typeface);
                radioFontRowHolder.radioButton.setText(stringPair.value);
                // The row is checked when selectedPosition equals the lower-cased font name, so
                // the stored selection must be in lower case to match.
                radioFontRowHolder.radioButton.setChecked(((SelectSettingRadioFontActivity) this.activity).selectedPosition.equals(stringPair.name.toLowerCase()));
                return;
        }
    }

    @Override
    public final SettingViewHolder onCreateViewHolder(RecyclerView recyclerView, int position) {
        // Types 0 and 1 share the setting_item_favorite layout and types 2 and 4 share
        // setting_select_color_item; only the holder class differs, and the holders for types 2
        // and up also receive this adapter.
        switch (this.viewType) {
            case 0:
                return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.setting_item_favorite, recyclerView, false));
            case 1:
                return new FavoriteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.setting_item_favorite, recyclerView, false));
            case 2:
                return new ColorBarRowHolder(this, LayoutInflater.from(this.context).inflate(R.layout.setting_select_color_item, recyclerView, false));
            case 3:
                return new RadioRowHolder(this, LayoutInflater.from(this.context).inflate(R.layout.setting_select_item, recyclerView, false));
            case 4:
                return new RadioColorRowHolder(this, LayoutInflater.from(this.context).inflate(R.layout.setting_select_color_item, recyclerView, false));
            default:
                return new RadioFontRowHolder(this, LayoutInflater.from(this.context).inflate(R.layout.setting_select_item_font, recyclerView, false));
        }
    }
}
