/*
 * Runs the date settings screen. onCreate reads the stored show flag, font size, format and
 * separator from SettingsStore and turns them into rows of a vertical RecyclerView, then
 * setupViews wires the two preview buttons and starts a render of the preview. Values picked on
 * other screens come back through onActivityResult, which saves them and updates the matching row
 * subtitle. While resumed, the activity listens for preference changes, re-renders the preview and
 * posts a list refresh. The overridden getters hand the screen size, scale, text size and loading
 * text to whatever reads this host.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.prefs.AdLoader;

import ads.AdManager;

import tasks.ActivityHost;

import app.util.EnumStrings;

import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.DateFormatOptionsTask;
import app.wallpaper.ui.DateOptionItem;
import app.wallpaper.ui.DateSettingClickListener;
import app.wallpaper.ui.DateSettingRefreshRunnable;
import app.wallpaper.ui.SettingToggleItem;

import app.clock.ClockRenderer;
import app.clock.HeaderSettingItem;
import app.clock.SettingItem;
import app.clock.SettingsAdapter;
import app.clock.SettingsConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import settings.SettingsStore;

public class DateSettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The rows are kept as fields so onActivityResult can rewrite their subtitles after a picker
     * returns.
     */
    public SettingsAdapter adapter;
    public SettingToggleItem showSetting;
    public DateOptionItem fontSizeSetting;
    public DateFormatOptionsTask dateFormatSetting;
    public DateOptionItem separatorSetting;

    public ImageView previewImage;
    public ClockRenderer previewRenderer;
    public RecyclerView recyclerView;
    public Bitmap previewBitmap;
    public int screenWidth, screenHeight;
    public float scale;


    public String loadingText;
    public Boolean production = false;
    /**
     * Set to 87 in setupViews and returned by getBatteryLevel, so the preview render reads this
     * fixed value.
     */
    public int textSize;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String valueSelected;
        // Request codes 1000, 1001 and 1003 are handled; any other code only reaches the super
        // call.
        switch (requestCode) {

            // date format picked
            case 1000:
                if (resultCode == RESULT_OK) {
                    String position = data.getStringExtra("position_select");
                    // If the picker sent no position, the stored format is used, so the same value
                    // is written back unchanged.
                    if (position == null) {
                        position = SettingsStore.getInstance(getApplicationContext()).getFormat();
                    }
                    // The name goes to an index and back to a name, so only a name EnumStrings can
                    // map is stored.
                    int index = EnumStrings.formatDataType(position);

                    SettingsStore.getInstance(getApplicationContext()).putString("date_format", EnumStrings.formatDataName(index));
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat(EnumStrings.dateFormatPattern(index));
                    // The subtitle is the current time formatted with the newly chosen pattern,
                    // which gives a live sample of that format.
                    dateFormatSetting.subtitle = df.format(c.getTime());

                }
                break;
            // date separator picked
            case 1001:
                if (resultCode == RESULT_OK) {
                    String position = data.getStringExtra("position_select");
                    if (position == null) {
                        position = SettingsStore.getInstance(getApplicationContext()).getSeparator();
                    }

                    int index = EnumStrings.separatorDataType(position);
                    SettingsStore.getInstance(getApplicationContext()).putString("date_separator", EnumStrings.separatorDataName(index));
                    valueSelected = getApplicationContext().getString(EnumStrings.separatorDateLabel(index));
                    separatorSetting.subtitle = valueSelected;
                }
                break;
            // date font size picked
            case 1003:
                if (resultCode == RESULT_OK) {
                    // The stored size is the default, so a result without "progress" rewrites the
                    // current size.
                    int index = data.getIntExtra("progress",
                            SettingsStore.getInstance(getApplicationContext()).getDateFontSize());

                    SettingsStore.getInstance(getApplicationContext()).putInt("date_font_size", index);
                    fontSizeSetting.subtitle = String.valueOf(index);
                }
                break;
        }
    }

    public final void setupViews() {
        // Exact, case-sensitive match: production is true only when the resource string is "PROD".
        production = getResources().getString(R.string.ambiente).equals("PROD");

        previewRenderer = new ClockRenderer(this);
        textSize = 87;
        loadingText = getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);


        ImageButton imgFavorite = findViewById(R.id.imgSetFavorite);
        // The two buttons share one listener class and differ only in the mode number, 0 here and
        // 1 below.
        imgFavorite.setOnClickListener(new DateSettingClickListener(this, 0));


        ImageButton imgFull = findViewById(R.id.imgSetFull);
        imgFull.setOnClickListener(new DateSettingClickListener(this, 1));


        // Starts an async render of the preview in mode 3 into previewImage.
        new BitmapRenderTask(this, previewImage, 3).execute();


        try {
            // The refresh is posted only when an adapter was already attached. From onCreate, the
            // adapter is attached before setupViews runs, so this call returns true and a refresh
            // is queued. onResume then queues another. The post runs the refresh later on the
            // view's queue, not inline.
            if (attachAdapter()) {
                if (recyclerView != null) {
                    recyclerView.post(new DateSettingRefreshRunnable(this, 0));
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the screen stays up without the refresh.
            Log.e("dev", e.getMessage(), e);
        }
    }

    public final static int NO_FLAGS = 0;


    // Sets the adapter if none is attached; returns true when one was already there.
    public final boolean attachAdapter() {
        // With no RecyclerView, nothing is attached and false is returned, so callers skip the
        // refresh.
        if (recyclerView == null) {
            return false;
        }

        boolean nullAdapter = recyclerView.getAdapter() == null;
        if (nullAdapter) {
            recyclerView.setAdapter(adapter);
        }
        return !nullAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);


        Log.i("DEV-ACTIVITY", this.getClass().getName());

        // Row order: show toggle, font header, font size, format header, format, separator.
        ArrayList<SettingItem> settings = new ArrayList<>();

        String title = getString(R.string.show);
        String subtitle = getString(R.string.date_show_description);
        Boolean value = SettingsStore.getInstance(getApplicationContext()).isDateEnabled();
        showSetting = new SettingToggleItem(this, title, subtitle, value, 1);
        settings.add(showSetting);

        title = getString(R.string.date_font);
        settings.add(new HeaderSettingItem(title));

        title = getString(R.string.date_font_size);
        // The stored int size is shown as text, e.g. 40 becomes "40".
        subtitle = "" + SettingsStore.getInstance(getApplicationContext()).getDateFontSize();
        fontSizeSetting = new DateOptionItem(this, title, subtitle, 0);
        settings.add(fontSizeSetting);

        title = getString(R.string.date_format);
        settings.add(new HeaderSettingItem(title));
        Calendar c = Calendar.getInstance();

        String formatName = SettingsStore.getInstance(getApplicationContext()).getFormat();
        // The stored format name becomes an index, which selects the SimpleDateFormat pattern.
        int format = EnumStrings.formatDataType(formatName);
        SimpleDateFormat df = new SimpleDateFormat(EnumStrings.dateFormatPattern(format));

        title = getString(R.string.date_format_show);
        subtitle = df.format(c.getTime());
        // The sample is uppercased and its periods are removed, e.g. "jan." shows as "JAN".
        subtitle = subtitle.toUpperCase().replace(".", "");
        dateFormatSetting = new DateFormatOptionsTask(this, title, subtitle, c);
        settings.add(dateFormatSetting);


        title = getString(R.string.date_separator);
        String separatorName = SettingsStore.getInstance(getApplicationContext()).getSeparator();
        int type = EnumStrings.separatorDataType(separatorName);
        subtitle = getString(EnumStrings.separatorDateLabel(type));
        separatorSetting = new DateOptionItem(this, title, subtitle, 1);
        settings.add(separatorSetting);


        recyclerView = this.findViewById(R.id.rcvSettings);
        adapter = new SettingsAdapter(getApplicationContext(), settings);
        LinearLayoutManager layout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layout);

        // The adapter is attached before setupViews runs, which makes setupViews see an existing
        // adapter.
        attachAdapter();
        setupViews();

        AdLoader.load(getApplicationContext());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the adapter, and the bitmap is recycled only if a render produced one, before
        // the references are cleared.
        recyclerView.setAdapter(null);
        if (previewBitmap != null) {
            previewBitmap.recycle();
        }
        previewBitmap = null;
        previewRenderer = null;
        previewImage = null;
        // Runs after super.onDestroy and looks up the banner view again, since no field holds it.
        AdManager.destroyBanner(findViewById(R.id.adMobView));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters the listener that onResume registered, so preference changes trigger renders
        // only while this screen is in front.
        SettingsStore.getInstance(getApplicationContext()).unregisterListener(this);
    }

    @Override
    public final int getBatteryLevel() {
        // Returns textSize, the fixed 87 from setupViews, not a measured level.
        return textSize;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(getApplicationContext()).registerListener(this);
        // Re-runs setupViews on every resume, so the preview is redrawn even for changes made
        // while paused.
        setupViews();
        AdManager.initBanner(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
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
    public final int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public final String getBatteryStatus() {
        // Returns the loaded "Carregando" string in place of a status.
        return loadingText;
    }

    @Override
    public final float getScale() {
        return scale;
    }


    @Override
    public final void onSharedPreferenceChanged(SharedPreferences p1, String p2) {
        // The changed key is ignored. Any preference change re-renders the preview and, if an
        // adapter is attached, posts refresh mode 1.
        new BitmapRenderTask(this, previewImage, 3).execute();


        try {
            if (attachAdapter()) {
                if (recyclerView != null) {
                    recyclerView.post(new DateSettingRefreshRunnable(this, 1));
                }
            }
        } catch (java.lang.Exception e) {
            Log.e("dev", e.getMessage(), e);
        }

    }
}
