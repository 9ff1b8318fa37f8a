/*
 * Binds a list of SettingItem rows to a RecyclerView, and each item's layout resource doubles as
 * its view type. Binding sets the title first, then shows only the control that matches the item's
 * subclass, and sets the value text, image and font. Rows whose leading or parent check is off are
 * dimmed. Only rows that are not dimmed get click and check listeners built around the item.
 * Header and alert items stop early, after the title and after the subtitle.
 */
package app.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.BitmapCache;
import app.recycler.RecyclerAdapter;
import app.recycler.SettingViewHolder;
import app.wallpaper.ui.ImageSettingSelectItem;
import app.wallpaper.ui.SettingClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SettingsAdapter extends RecyclerAdapter {

  public final Context context;
  public final List items;

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(final int position) {
    // A HeaderSettingItem, for example, returns setting_item_header here, and onCreateViewHolder
    // then inflates that same resource.
    return ((SettingItem) items.get(position)).getLayoutRes();
  }

  @Override
  public void onBindViewHolder(final SettingViewHolder settingViewHolder, final int index) {
    final SettingItemViewHolder holder = (SettingItemViewHolder) settingViewHolder;

    // Views are never reused across positions. The code below only ever lowers alpha and sets
    // listeners only on some paths, so a reused view could keep the dimming or listener of another
    // item.
    holder.setIsRecyclable(false);

    final List list = items;
    final SettingItem item = (SettingItem) list.get(index);
    final String title = item.title;
    final TextView titleText = holder.titleText;

    titleText.setText(title);

    final RelativeLayout principalLayout = holder.principalLayout;

    // items after a disabled leading check item are shown dimmed
    if (!item.equals(list.get(0))) {
      if ((list.get(0) instanceof CheckSettingItem)) {
        // This unboxes checked, so the first item's checked must not be null.
        if (!((SettingItem) list.get(0)).checked) {
          principalLayout.setAlpha(0.25f);
        }
      }
    }

    if (item instanceof HeaderSettingItem) {
      return;
    }

    final TextView valueText = holder.valueText;
    // Hidden first and shown only for a non-empty subtitle, so an empty string hides the value
    // just as null does.
    valueText.setVisibility(View.GONE);

    if (item.subtitle != null && !item.subtitle.isEmpty()) {
      valueText.setVisibility(View.VISIBLE);
      valueText.setText(item.subtitle);
    }

    if (item instanceof AlertSettingItem) {
      return;
    }

    final RelativeLayout checkLayout = holder.checkLayout;
    checkLayout.setVisibility(View.GONE);
    final CheckBox checkBox = holder.checkBox;
    checkBox.setVisibility(View.GONE);
    final RelativeLayout imageLayout = holder.imageLayout;
    imageLayout.setVisibility(View.GONE);
    final ImageView image = holder.image;
    image.setVisibility(View.GONE);
    final RelativeLayout radioLayout = holder.radioLayout;
    radioLayout.setVisibility(View.GONE);
    final RadioButton radioButton = holder.radioButton;
    radioButton.setVisibility(View.GONE);

    // The first matching subclass wins, and an item that matches none keeps every control hidden.
    if (item instanceof CheckSettingItem) {
      checkBox.setChecked(item.checked);
      checkBox.setVisibility(View.VISIBLE);
      checkLayout.setVisibility(View.VISIBLE);
    } else {
      if ((item instanceof ValueSettingItem)) {
        radioButton.setButtonTintList(ColorStateList.valueOf(item.color));
        radioButton.setVisibility(View.VISIBLE);
        radioLayout.setVisibility(View.VISIBLE);
      } else {
        if ((item instanceof ImageSettingItem)) {
          image.setVisibility(View.VISIBLE);
          imageLayout.setVisibility(View.VISIBLE);

          BitmapCache.of(context).load(item.imagePath, image);
        } else {
          if ((item instanceof ImageSettingSelectItem)) {
            image.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);

            try {
              // Reads image_low.jpg from the app's private images directory; if it can't be read,
              // the IOException is ignored and no bitmap is set.
              final File dir = context.getApplicationContext().getDir("images", Context.MODE_PRIVATE);
              final Uri fromFile = Uri.fromFile(new File(dir.getAbsolutePath() + "/image_low.jpg"));
              final Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), fromFile);

              image.setImageBitmap(bitmap);
            } catch (final IOException e) {
            }
          }
        }
      }

    }

    if (item.subtitle != null && !item.subtitle.isEmpty()) {
      valueText.setVisibility(View.VISIBLE);
      valueText.setText(item.subtitle);
    } else {
      valueText.setVisibility(View.GONE);
    }

    Typeface createFromAsset;

    // A font name such as "abc" is tried as fonts/abc.ttf, then fonts/abc.TTF, then the fallback
    // fonts/font_0001.ttf; with no name the default typeface is used.
    if (item.fontName != null) {
      try {
        createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + item.fontName + ".ttf");
      } catch (Exception e) {
        try {
          createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + item.fontName + ".TTF");
        } catch (Exception e2) {
          createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/font_0001.ttf");
        }
      }
    } else {
      createFromAsset = Typeface.DEFAULT;
    }

    valueText.setTypeface(createFromAsset);

    // Returning here skips the listener setup below, so dimmed rows do not respond to taps or
    // checks.
    if (!item.equals(list.get(0)) && list.get(0) instanceof CheckSettingItem) {
      if (!((SettingItem) list.get(0)).checked) {
        principalLayout.setAlpha(0.25f);
        return;
      }
    }

    SettingItem parent = item.parent;

    // A row whose parent check is off is dimmed and left without listeners in the same way;
    // parent.checked must be non-null.
    if (parent != null) {
      if (!parent.checked) {
        principalLayout.setAlpha(0.25f);
        return;
      }
    }

    holder.itemView.setOnClickListener(new SettingClickListener(3, item));

    // Indexes 0 and 1 both make CheckChangeListener call the item's onClick when the control
    // changes.
    checkBox.setOnCheckedChangeListener(new CheckChangeListener(0, item));

    radioButton.setOnCheckedChangeListener(new CheckChangeListener(1, item));
  }

  @Override
  public SettingViewHolder onCreateViewHolder(final RecyclerView recyclerView, final int view) {
    // The view type is a layout resource id, as returned by getItemViewType.
    return new SettingItemViewHolder(LayoutInflater.from(context).inflate(view, recyclerView, false));
  }

  public SettingsAdapter(final Context context, final ArrayList arrayList) {
    // The list reference is kept, not copied, so changes made to it appear after refresh.
    this.items = arrayList;
    this.context = context;
  }

  /**
   * Redraws every row from its item's current values.
   */
  public void refresh() {
    notifyDataSetChanged();
  }

}
