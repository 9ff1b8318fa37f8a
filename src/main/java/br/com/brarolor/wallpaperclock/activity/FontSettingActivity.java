/*
 * Builds the font settings screen for the clock: a list of headers, a font type row, three size
 * rows, four color rows and two toggles, each seeded from SettingsStore, plus a rendered preview
 * image. Values chosen on picker screens come back through onActivityResult, which writes them to
 * SettingsStore and copies them onto the matching row object. The SettingsConfig getters expose
 * this activity's fields to the preview renderer and render task, which both receive the activity.
 * While resumed, the activity listens for preference changes. Each change re-renders the preview
 * and, once the adapter is attached, posts a list refresh.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import tasks.ActivityHost;

import app.wallpaper.ui.FontColorSettingAction;
import app.wallpaper.ui.FontSettingClickListener;
import app.wallpaper.ui.FontSettingRefreshTask;
import app.wallpaper.ui.DateFontTypeItem;
import app.wallpaper.ui.FontSizeSeekItem;
import app.wallpaper.ui.FontToggleItem;
import app.wallpaper.ui.BitmapRenderTask;

import ads.AdManager;

import app.clock.SettingsConfig;
import app.clock.SettingItem;
import app.clock.SettingsAdapter;
import app.clock.HeaderSettingItem;
import app.clock.ClockRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import settings.SettingsStore;

public class FontSettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {
    public final static int DEFAULT_VALUE = 0;
    public RecyclerView settingsView;
    public SettingsAdapter settingsAdapter;
    /**
     * Rows are kept as fields so that onActivityResult can update their shown values in place
     * after a picker returns, without rebuilding the list.
     */
    public DateFontTypeItem fontItem;
    public FontToggleItem secondaryColorSwitch;
    public FontToggleItem bannerSwitch;
    public FontSizeSeekItem dateSizeItem;
    public FontSizeSeekItem timeSizeItem;
    public FontSizeSeekItem batterySizeItem;
    public FontColorSettingAction datePrimaryColorItem;
    public FontColorSettingAction dateSecondaryColorItem;
    public FontColorSettingAction bannerColorItem;
    public FontColorSettingAction dateShadowColorItem;
    /**
     * Returned by getBatteryLevel, so the preview shows this value fixed in loadPreview rather
     * than a live reading.
     */
    public int previewLayout;
    public int screenHeight;
    public float scale;
    public int screenWidth;
    /**
     * Returned by getBatteryStatus and filled from a string resource in loadPreview.
     */
    public String loadingText;


    /**
     * Only RESULT_OK results are handled, and each request code stands for one setting. A code
     * with no case leaves everything unchanged because the switch has no default.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 1002:
                    // A missing font name falls back to the stored type, so the store is rewritten
                    // with its own value; the row keeps a lower-case copy while the store keeps
                    // the name as returned.
                    String fontType = data.getStringExtra("position_select");
                    if (fontType == null) {
                        fontType = SettingsStore.getInstance(getApplicationContext()).getFontType();
                    }
                    // Android delivers this result before onResume, while the listener is still
                    // unregistered, so the preview picks up the new value from the loadPreview
                    // call in onResume.
                    SettingsStore.getInstance(getApplicationContext()).putString("font_font_type", fontType);
                    fontItem.fontName = fontType.toLowerCase();
                    break;

                case 1004:
                    // The default argument of getIntExtra supplies the stored color when the
                    // picker sent none, so the stored primary color stays as it was.
                    int colorPrimary = data.getIntExtra("color_select",
                            SettingsStore.getInstance(getApplicationContext()).getPrimaryColor());
                    SettingsStore.getInstance(getApplicationContext()).putInt("font_color_primary", colorPrimary);
                    datePrimaryColorItem.color = colorPrimary;
                    break;

                case 1005:
                    int colorSecondary = data.getIntExtra("color_select",
                            SettingsStore.getInstance(getApplicationContext()).getSecondaryColor());
                    SettingsStore.getInstance(getApplicationContext()).putInt("font_color_secondary", colorSecondary);
                    dateSecondaryColorItem.color = colorSecondary;
                    break;

                case 1006:
                    int colorShadow = data.getIntExtra("color_select",
                            SettingsStore.getInstance(getApplicationContext()).getShadowColor());
                    SettingsStore.getInstance(getApplicationContext()).putInt("font_color_shadow", colorShadow);
                    dateShadowColorItem.color = colorShadow;
                    break;

                case 1007:
                    int colorBackground = data.getIntExtra("color_select",
                            SettingsStore.getInstance(getApplicationContext()).getBannerColor());
                    SettingsStore.getInstance(getApplicationContext()).putInt("font_banner_color", colorBackground);
                    bannerColorItem.color = colorBackground;
                    break;

                case 1008:
                    // The size picker reports its value as progress, and the row shows it as text:
                    // a returned 42 becomes the subtitle "42".
                    int fontSize = data.getIntExtra("progress",
                            SettingsStore.getInstance(getApplicationContext()).getDateFontSize());
                    SettingsStore.getInstance(getApplicationContext()).putInt("date_font_size", fontSize);
                    dateSizeItem.subtitle = String.valueOf(fontSize);
                    break;

                case 1009:
                    fontSize = data.getIntExtra("progress",
                            SettingsStore.getInstance(getApplicationContext()).getTimeFontSize());
                    SettingsStore.getInstance(getApplicationContext()).putInt("time_font_size", fontSize);
                    timeSizeItem.subtitle = String.valueOf(fontSize);
                    break;

                case 1010:
                    fontSize = data.getIntExtra("progress",
                            SettingsStore.getInstance(getApplicationContext()).getBatteryFontSize());
                    SettingsStore.getInstance(getApplicationContext()).putInt("battery_font_size", fontSize);
                    batterySizeItem.subtitle = String.valueOf(fontSize);
                    break;

            }
        }
    }


    /**
     * These getters expose the activity's fields through SettingsConfig; getContext hands back the
     * activity itself rather than the application context.
     */
    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final int getBatteryLevel() {
        return previewLayout;
    }

    @Override
    public final int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public final int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public final String getBatteryStatus() {
        return loadingText;
    }

    @Override
    public final float getScale() {
        return scale;
    }

    /**
     * Set in loadPreview to true only when the ambiente string resource equals PROD.
     */
    public Boolean isProduction = false;

    public ClockRenderer previewRenderer;
    public ImageView previewImage;
    /**
     * If present, it is recycled and its reference dropped in onDestroy.
     */
    public Bitmap previewBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Log.i("JDOE-ACTIVITY", this.getClass().getName());
        // The formatter and calendar are also handed to the font row; the current time, formatted
        // as HH:mm, becomes its sample text.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Calendar cal = Calendar.getInstance();

        // The order of the adds is the display order, with each header followed by its rows.
        ArrayList<SettingItem> settingItems = new ArrayList<>();

        settingItems.add(new HeaderSettingItem(getString(R.string.date_font)));
        settingItems.add(fontItem = new DateFontTypeItem(
                this,
                getString(R.string.date_type_font),
                sdf.format(cal.getTime()),
                SettingsStore.getInstance(getApplicationContext()).getFontType(),
                getResources(), sdf, cal));
        settingItems.add(dateSizeItem = new FontSizeSeekItem(this,
                getString(R.string.date_font_size) + " " + getString(R.string.main_setting_date),
                SettingsStore.getInstance(getApplicationContext()).getDateFontSize() + "",
                0));

        settingItems.add(timeSizeItem = new FontSizeSeekItem(this,
                getString(R.string.time_font_size) + " " + getString(R.string.main_setting_hour),
                SettingsStore.getInstance(getApplicationContext()).getTimeFontSize() + "",
                1));

        settingItems.add(batterySizeItem = new FontSizeSeekItem(this,
                getString(R.string.battery_font_size) + " " + getString(R.string.main_setting_battery),
                SettingsStore.getInstance(getApplicationContext()).getBatteryFontSize() + "",
                2));

        settingItems.add(new HeaderSettingItem(getString(R.string.date_colors)));
        settingItems.add(datePrimaryColorItem = new FontColorSettingAction(this,
                getString(R.string.date_color_primary),
                SettingsStore.getInstance(getApplicationContext()).getPrimaryColor(),
                1));

        settingItems.add(secondaryColorSwitch = new FontToggleItem(this,
                getString(R.string.enable_secondary_color),
                "",
                SettingsStore.getInstance(getApplicationContext()).isSecondaryColorEnabled(),
                0));

        // The secondary color row receives the toggle created just before it, so that toggle must
        // be built first; the banner color row is tied to bannerSwitch the same way.
        settingItems.add(dateSecondaryColorItem = new FontColorSettingAction(this,
                getString(R.string.date_color_secondary),
                SettingsStore.getInstance(getApplicationContext()).getSecondaryColor(),
                secondaryColorSwitch,
                2));

        settingItems.add(dateShadowColorItem = new FontColorSettingAction(this,
                getString(R.string.date_color_shadow),
                SettingsStore.getInstance(getApplicationContext()).getShadowColor(),
                3));

        settingItems.add(new HeaderSettingItem(getString(R.string.banner)));

        settingItems.add(bannerSwitch = new FontToggleItem(this,
                getString(R.string.battery_show_banner),
                getString(R.string.battery_show_banner_description),
                SettingsStore.getInstance(getApplicationContext()).isBannerEnabled(),
                1));

        settingItems.add(bannerColorItem = new FontColorSettingAction(this,
                getString(R.string.banner_color),
                SettingsStore.getInstance(getApplicationContext()).getBannerColor(),
                bannerSwitch,
                0));

        // The adapter gets the application context, while every row is built with the activity.
        settingsView = findViewById(R.id.rcvSettings);
        settingsAdapter = new SettingsAdapter(getApplicationContext(), settingItems);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        settingsView.setLayoutManager(mLayoutManager);

        // Because the adapter is attached here, the loadPreview call that follows finds it in
        // place, gets true from attachAdapter and posts a refresh.
        attachAdapter(); //importante
        loadPreview();
    }

    /**
     * Runs from onCreate and again from onResume, so on first launch it runs twice. Each run
     * builds a new renderer, sets both button listeners and starts a new render task for the
     * preview image.
     */
    public final void loadPreview() {
        isProduction = getResources().getString(R.string.ambiente).equals("PROD");
        previewRenderer = new ClockRenderer(this);
        previewLayout = 87;
        loadingText = getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);
        (findViewById(R.id.imgSetFavorite)).setOnClickListener(new FontSettingClickListener(this, 0));
        (findViewById(R.id.imgSetFull)).setOnClickListener(new FontSettingClickListener(this, 1));
        new BitmapRenderTask(this, previewImage, 4).execute();

        //settings
        try {
            // The refresh is posted only when the adapter was already attached, which defers it to
            // the view's queue on the UI thread. Any exception is logged instead of ending the
            // activity.
            if (attachAdapter()) {
                if (settingsView != null) {
                    settingsView.post(new FontSettingRefreshTask(this, 0));
                }
            }
        } catch (Exception e) {
            Log.e("jdoe", e.getMessage(), e);
        }
    }

    /**
     * Returns true only when an adapter was already set. A null view gives false. With no adapter
     * set, it attaches settingsAdapter and also returns false, so the call in onCreate yields
     * false and later calls yield true.
     */
    public final boolean attachAdapter() {
        if (settingsView == null){
            return false;
        }
        boolean attached = false;
        if (settingsView.getAdapter() == null) {
            attached = true;
            settingsView.setAdapter(settingsAdapter);
        }
        return !attached;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the list release its row views, and the bitmap is recycled to
        // free its pixel memory before the references are cleared.
        settingsView.setAdapter(null);
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
        previewRenderer = null;
        previewImage = null;
        AdManager.destroy(findViewById(R.id.adMobView));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here, paired with registering in onResume, means preference changes are
        // acted on only while the screen is in front.
        SettingsStore.getInstance(getApplicationContext()).unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(getApplicationContext()).registerListener(this);
        // Re-rendering on each resume picks up any value saved by onActivityResult, which arrived
        // while the listener was off.
        loadPreview();
        AdManager.show(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every key change re-renders the whole preview, whichever key changed; the refresh task
        // gets 1 here against 0 in loadPreview.
        new BitmapRenderTask(this, previewImage, 4).execute();
        //settings
        try {
            if (attachAdapter()) {
                if (settingsView != null) {
                    settingsView.post(new FontSettingRefreshTask(this, 1));
                }
            }
        } catch (Exception e) {
            Log.e("jdoe", e.getMessage(), e);
        }
    }
}
