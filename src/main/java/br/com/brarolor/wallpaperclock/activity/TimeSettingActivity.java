/*
 * Builds the settings screen for the clock's time display, with a preview of the rendered
 * wallpaper. onCreate reads current values from SettingsStore into a list of toggle, header and
 * selector rows, attaches that list to a RecyclerView, and calls loadPreview to start a bitmap
 * render and post a list refresh. Picker screens return through onActivityResult under request
 * codes 1000 and 1002, which write the chosen value to SettingsStore and update the matching row's
 * subtitle. Preference changes are listened for only between onResume and onPause, and each one
 * re-renders the preview. The SettingsConfig getters hand this activity's fields to code
 * constructed with it, such as ClockRenderer.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;

import tasks.ActivityHost;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.clock.ClockRenderer;
import app.clock.HeaderSettingItem;
import app.clock.SettingsAdapter;
import app.clock.SettingsConfig;
import app.prefs.AdLoader;
import settings.SettingsStore;
import app.util.EnumStrings;
import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.RefreshRunnable;
import app.wallpaper.ui.TimeFormatSelectItem;
import app.wallpaper.ui.TimeToggleItem;
import app.wallpaper.ui.WallpaperClickListener;

import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.util.ArrayList;

public class TimeSettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {

    public final static int DEFAULT_INDEX = 0;
    public Boolean isProduction = false;
    public ClockRenderer previewRenderer;
    public Bitmap previewBitmap;
    public ImageView previewImage;
    public String loadingText;
    public int screenWidth;
    public int screenHeight;
    public float scale;
    public int layout;
    public TimeToggleItem showTimeItem;
    public TimeFormatSelectItem formatItem;
    public TimeToggleItem ampmItem;
    public TimeFormatSelectItem fontSizeItem;
    public SettingsAdapter settingsAdapter;
    public RecyclerView settingsView;

    /**
     * Returns loadingText, which stays null until loadPreview first runs.
     */
    @Override
    public final String getBatteryStatus() {
        return loadingText;
    }

    @Override
    public final int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Returns the layout field, which loadPreview fixes at 87; it is 0 before that call.
     */
    @Override
    public final int getBatteryLevel() {
        return layout;
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public final float getScale() {
        return scale;
    }

    // Retrieve the current settings
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String text;
        // Request code 1000 carries the time format choice and 1002 the font size; any other code
        // is ignored. Android calls this just before onResume, whose loadPreview call then
        // re-renders the preview and posts a list refresh.
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    // Expects data to be non-null whenever the result is RESULT_OK.
                    text = data.getStringExtra(SelectSettingRadioActivity.SETTING_POSITION);
                    // A result without the extra falls back to the stored format, so the same
                    // value is written back.
                    if (text == null) {
                        text = SettingsStore.getInstance(getApplicationContext()).getTimeFormat();
                    }
                    // The text is turned into a type and back into a name, so what gets stored is
                    // formatTimeName's form for that type, not the raw extra.
                    int t = EnumStrings.formatTimeType(text);
                    SettingsStore.getInstance(getApplicationContext()).putString("time_format", EnumStrings.formatTimeName(t));
                    formatItem.subtitle = getApplicationContext().getString(EnumStrings.formatTimeLabel(t));
                }
                break;
            case 1002:
                if (resultCode == RESULT_OK) {
                    // If the "progress" extra is missing, the stored size is the default, so
                    // nothing changes.
                    int size = data.getIntExtra("progress", SettingsStore.getInstance(getApplicationContext()).getTimeFontSize());
                    SettingsStore.getInstance(getApplicationContext()).putInt("time_font_size", size);
                    fontSizeItem.subtitle = String.valueOf(size);
                }
                break;
        }
    }

    /**
     * Runs from onCreate and again from every onResume, so a first start runs it twice. Each call
     * creates a new ClockRenderer, reattaches both click listeners and starts another
     * BitmapRenderTask.
     */
    public final void loadPreview() {
        isProduction = getResources().getString(R.string.ambiente).equals("PROD");
        previewRenderer = new ClockRenderer(this);
        layout = 87;
        loadingText = getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);
        ImageButton setFav = findViewById(R.id.imgSetFavorite);
        setFav.setOnClickListener(new WallpaperClickListener(this, 0));
        ImageButton setAuto = findViewById(R.id.imgSetFull);
        setAuto.setOnClickListener(new WallpaperClickListener(this, 1));
        new BitmapRenderTask(this, previewImage, 9).execute(new Integer[0]);

        try {

            // ensureAdapter returns true only when an adapter was already attached, so no refresh
            // is posted on a call that had to attach one. post defers the RefreshRunnable until
            // the view's message queue runs it.
            if (ensureAdapter()) {
                settingsView.post(new RefreshRunnable(this, 0));
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so a failure here does not abort the caller's
            // lifecycle callback.
            Log.e("jonas", e.getMessage(), e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Log.i("JONAS-ACTIVITY", this.getClass().getName());
        // Rows appear in insertion order: show toggle, font header, font size, format header,
        // format selector, AM/PM toggle.
        ArrayList list = new ArrayList<>();

        // Show time
        String title = getString(R.string.show);
        String subtitle = getString(R.string.time_show_description);
        Boolean showAs = SettingsStore.getInstance(getApplicationContext()).isHourEnabled();
        showTimeItem = new TimeToggleItem(this,title, subtitle, showAs,
                0);
        list.add(showTimeItem);

        //font
        String font = getString(R.string.time_font);
        list.add(new HeaderSettingItem(font));

        String fsize = getString(R.string.time_font_size);
        // Concatenating with "" turns the stored int into the subtitle text, for example 42
        // becomes "42".
        String fontsize = "" + SettingsStore.getInstance(getApplicationContext()).getTimeFontSize();
        // Font size and format rows share the TimeFormatSelectItem type and differ only by the
        // last argument, 0 or 1.
        fontSizeItem = new TimeFormatSelectItem(this, fsize, fontsize, 0);
        list.add(fontSizeItem);

        String timeFormatHead = getString(R.string.time_format);
        list.add(new HeaderSettingItem(timeFormatHead));

        // Format selector label/value
        title = getString(R.string.time_format_show);
        String currentFormat = SettingsStore.getInstance(getApplicationContext()).getTimeFormat();
        // The subtitle is a string resource found from the stored format through its type, the
        // same mapping onActivityResult uses.
        String label = getString(EnumStrings.formatTimeLabel(EnumStrings.formatTimeType(currentFormat)));
        formatItem = new TimeFormatSelectItem(this,title, label, 1);
        list.add(formatItem);

        // AM/PM toggle
        title = getString(R.string.time_show_ampm);
        Boolean dateAmPm = SettingsStore.getInstance(getApplicationContext()).getShowAmPm();
        ampmItem = new TimeToggleItem(this,title, "", dateAmPm,
                1);
        list.add(ampmItem);

        // Adapter
        settingsView = findViewById(R.id.rcvSettings);
        settingsAdapter = new SettingsAdapter(
                getApplicationContext(), list
        );

        // Layout manager
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        settingsView.setLayoutManager(layoutManager);

        // The return value is ignored here. Because this call attaches the adapter, the
        // ensureAdapter call inside loadPreview then returns true and posts the refresh.
        ensureAdapter();
        loadPreview();
        AdLoader.getInstance(getApplicationContext());
    }

    /**
     * Returns false when the view is missing or when the adapter had to be attached now. It
     * returns true only when an adapter was already in place, which means a refresh is meaningful.
     */
    public final boolean ensureAdapter() {
        if (settingsView == null) return false;
        boolean needs = (settingsView.getAdapter() == null);
        if (needs) {
            settingsView.setAdapter(settingsAdapter);
        }
        return !needs;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the adapter drops the RecyclerView's reference to the adapter and its row
        // items.
        settingsView.setAdapter(null);
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
        }
        this.previewBitmap = null;
        this.previewRenderer = null;
        this.previewImage = null;
        AdManager.destroyBanner(findViewById(R.id.adMobView));
    }

    /**
     * Unregisters the listener added in onResume, so preference changes are handled only while the
     * screen is in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SettingsStore.getInstance(getApplicationContext()).unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(getApplicationContext()).registerListener(this);
        this.loadPreview();
        AdManager.loadBanner(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));

    }

    /**
     * The key is not examined, so a change to any preference triggers a new render and, once the
     * adapter is attached, a refresh posted with mode 1 rather than the 0 that loadPreview uses.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs,
                                          String key) {
        new BitmapRenderTask(this, previewImage, 9).execute(new Integer[0]);

        try {

            if (ensureAdapter()) {
                settingsView.post(new RefreshRunnable(this, 1));

            }
        } catch (Exception e) {
            Log.e("jonas", e.getMessage(), e);
        }
    }
}
