/*
 * Runs the battery settings screen on the same pattern as the background screen. onCreate builds
 * the rows from SettingsStore, attaches them through a SettingsAdapter and calls setupViews to
 * render a battery preview and wire the image buttons. onActivityResult stores a returned font
 * size and updates its row. While the activity is resumed, preference changes re-render the
 * preview and post a refresh task.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import tasks.ActivityHost;

import ads.AdManager;
import app.prefs.AdLoader;
import settings.SettingsStore;

import app.wallpaper.ui.BatterySettingClickListener;
import app.wallpaper.ui.BatterySettingRefreshTask;
import app.wallpaper.ui.BatteryToggleItem;
import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.SettingsRadioSeekItem;

import app.clock.ClockRenderer;
import app.clock.HeaderSettingItem;
import app.clock.SettingItem;
import app.clock.SettingsAdapter;
import app.clock.SettingsConfig;

import java.util.ArrayList;

/**
 * The activity serves as the SettingsConfig for its own preview renderer, so the getters report
 * its fields rather than device state.
 */
public class BatterySettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {

    public static final int INITIAL_VALUE = 0;
    public Boolean isProduction = false;
    public RecyclerView settingsList;
    public SettingsAdapter settingsAdapter;
    public Bitmap previewBitmap;
    public ClockRenderer previewRenderer;
    public ImageView previewImage;
    public String loadingText;
    /**
     * Reported as the battery level; setupViews fixes it at 87.
     */
    public int textSize;
    public BatteryToggleItem showItem;
    public BatteryToggleItem showStatusItem;
    public SettingsRadioSeekItem fontSizeItem;
    /**
     * These three are not assigned in this class, so unless set from outside the getters return 0
     * and 0.0f.
     */
    public int screenWidth;
    public int screenHeight;
    public float scale;
    @Override
    public final String getBatteryStatus() {
        return loadingText;
    }

    @Override
    public final int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public final int getBatteryLevel() {
        return textSize;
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

    /**
     * Only request code 1001 with an OK result is handled. When "progress" is absent, the stored
     * size is the default and is written back unchanged. For example, progress 24 stores 24 and
     * sets the subtitle to "24", with no unit.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = BatterySettingActivity.INITIAL_VALUE;
        SettingItem item = null;
        String summary = null;

        switch (requestCode) {
            case 1001: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBatteryFontSize();
                    index = data.getIntExtra("progress", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("battery_font_size", index);
                    item = fontSizeItem;
                    summary = String.valueOf(index);
                    item.subtitle = summary;
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Runs from onCreate and from every onResume. It rebuilds the renderer, installs click
     * listeners 0 and 1, and renders the battery preview (render type 1).
     */
    public final void setupViews() {

        this.isProduction = this.getResources().getString(R.string.ambiente).equals("PROD");
        this.previewRenderer = new ClockRenderer(this);
        textSize = 87;
        loadingText = this.getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);

        ImageButton btnSetFav = findViewById(R.id.imgSetFavorite);
        btnSetFav.setOnClickListener(new BatterySettingClickListener(this, 0));

        ImageButton btnSetFull = findViewById(R.id.imgSetFull);
        btnSetFull.setOnClickListener(new BatterySettingClickListener(this, 1));
        new BitmapRenderTask( this, previewImage, 1).execute();

        try {
            // Returns true once an adapter is attached, so refresh task 0 is posted; exceptions
            // are logged under "appdev".
            if (this.attachAdapter()) {
                if (settingsList != null)
                    settingsList.post(new BatterySettingRefreshTask(this, 0));
            }
        } catch (Exception e) {
            Log.e("appdev", e.getMessage(), e);
        }
    }

    public final boolean attachAdapter() {
        if (settingsList == null)
            return false;
        boolean previousNull = settingsList.getAdapter() == null;
        // attach the adapter to the settings list if it wasn't attached yet
        if (previousNull)
            settingsList.setAdapter(settingsAdapter);
        // true when the adapter was already attached before this call
        return !previousNull;

    }

    /**
     * Builds the rows in order: show toggle, font header, font size, format header and status
     * toggle. Only the show toggle, font size and status toggle are kept as fields; the headers
     * take only a title.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ArrayList<SettingItem> settings = new ArrayList<SettingItem>();

        String title = this.getString(R.string.show);
        String subTitle = this.getString(R.string.battery_show_description);
        Boolean isShow = SettingsStore.getInstance(this.getApplicationContext()).isBatteryEnabled();
        showItem = new BatteryToggleItem(this, title, subTitle, isShow, 0);
        settings.add(showItem);

        title = this.getString(R.string.battery_font);
        settings.add(new HeaderSettingItem(title));

        title = this.getString(R.string.battery_font_size);
        subTitle = String.valueOf(SettingsStore.getInstance(this.getApplicationContext()).getBatteryFontSize());
        fontSizeItem = new SettingsRadioSeekItem(this, title, subTitle, 2);
        settings.add(fontSizeItem);

        title = this.getString(R.string.battery_format);
        settings.add(new HeaderSettingItem(title));

        title = this.getString(R.string.battery_show_status);
        subTitle = this.getString(R.string.battery_show_status_description);
        isShow = SettingsStore.getInstance(this.getApplicationContext()).isBatteryStatusShown();
        showStatusItem = new BatteryToggleItem(this, title, subTitle, isShow, 1);
        settings.add(showStatusItem);

        settingsList = findViewById(R.id.rcvSettings);
        settingsAdapter = new SettingsAdapter(this.getApplicationContext(), settings);
        // The adapter is attached here directly, so the attachAdapter call below finds it present
        // and does nothing.
        settingsList.setAdapter(this.settingsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        settingsList.setLayoutManager(layoutManager);

        this.attachAdapter();
        this.setupViews();

        //Faço o Load espeficico de cada activity
        AdLoader.load(this.getApplicationContext());

    }

    /**
     * Detaches the adapter, recycles any preview bitmap and clears the preview fields before
     * releasing the ad view.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();
        settingsList.setAdapter(null);
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
        }
        this.previewBitmap = null;
        this.previewRenderer = null;
        this.previewImage = null;

        //Faço o release espeficico de cada activity
        AdManager.release(this.findViewById(R.id.adMobView));
    }

    /**
     * This unregistration pairs with the registration in onResume, so values written by
     * onActivityResult reach the preview through onResume's setupViews call.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SettingsStore.getInstance(this.getApplicationContext()).unregisterListener(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(this.getApplicationContext()).registerListener(this);

        this.setupViews();

        //Faço o start espeficico de cada activity
        View adView = this.findViewById(R.id.adMobView);
        AdManager.start(this.getApplicationContext(), this.getWindowManager().getDefaultDisplay(), adView);
    }

    /**
     * Reacts to every key, re-rendering the battery preview and posting refresh task 1.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        new BitmapRenderTask( this, previewImage, 1).execute();

        try {
            if (this.attachAdapter()) {
                if (settingsList != null)
                    settingsList.post(new BatterySettingRefreshTask(this, 1));
            }
        } catch (Exception e) {
            Log.e("appdev", e.getMessage(), e);
        }
    }
}
