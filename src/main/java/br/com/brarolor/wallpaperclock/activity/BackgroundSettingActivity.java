/*
 * Runs the background settings screen. onCreate reads the stored background values from
 * SettingsStore into a list of setting rows, hands them to a SettingsAdapter on a RecyclerView,
 * and calls setupViews, which renders a preview image and wires the two image buttons. Rows open
 * other screens, and their results come back through onActivityResult, which writes the chosen
 * value to SettingsStore and updates the matching row in place. Between onResume and onPause the
 * activity is registered as a preference listener, so each change re-renders the preview and posts
 * a refresh task to the list.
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
import app.util.EnumStrings;

import app.wallpaper.ui.BackgroundColorItem;
import app.wallpaper.ui.BackgroundRefreshTask;
import app.wallpaper.ui.BackgroundSettingClickListener;
import app.wallpaper.ui.BackgroundToggleAction;
import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.SettingsRadioSeekItem;

import app.clock.ClockRenderer;
import app.clock.SettingItem;
import app.clock.SettingsAdapter;
import app.clock.SettingsConfig;

import java.util.ArrayList;

/**
 * The activity passes itself as the SettingsConfig to ClockRenderer and BitmapRenderTask, so the
 * getters below report this activity's fields rather than device readings.
 */
public class BackgroundSettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Starting value for the local index in onActivityResult; each handled case overwrites it
     * before reading it.
     */
    public static final int INITIAL_VALUE = 0;
    public Boolean isProduction = false;
    public RecyclerView settingsList;
    public SettingsAdapter settingsAdapter;
    public Bitmap previewBitmap;
    public ClockRenderer previewRenderer;
    public ImageView previewImage;
    public String loadingText;
    /**
     * Despite its name this feeds getBatteryLevel: setupViews sets it to 87, so the renderer is
     * given a fixed level of 87.
     */
    public int textSize;
    /**
     * These are kept as fields so onActivityResult can change the row objects in place: the color
     * rows get a new color, the two seek rows a new subtitle.
     */
    public BackgroundColorItem primaryColorItem;
    public BackgroundColorItem secondaryColorItem;
    public SettingsRadioSeekItem formatItem;
    public SettingsRadioSeekItem repeatItem;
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
     * Handled request codes are 1000 (format), 1002 (repeat count), 1003 (primary color) and 1004
     * (secondary color); any other code or a non-OK result changes nothing. When the result is OK,
     * data is read without a null check. Each case takes the stored value as the default,
     * overrides it from the returned extra, writes it back and updates the row. This callback runs
     * before onResume, while the listener is unregistered, so the preview refresh comes from
     * onResume's setupViews call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = BackgroundSettingActivity.INITIAL_VALUE;
        SettingItem item = null;
        String summary = null;

        switch (requestCode) {
            case 1000: {
                if (Activity.RESULT_OK == resultCode) {
                    // A missing "position_select" extra falls back to the stored format name,
                    // which is then converted to an index and back to a name before being written
                    // again.
                    String format = data.getStringExtra("position_select");
                    index = EnumStrings.linearGradientType(format != null
                            ? format
                            : SettingsStore
                                    .getInstance(this.getApplicationContext())
                                    .getBackgroundFormat());
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putString("background_format", EnumStrings.linearGradientName(index));
                   item = formatItem;
                   summary = this.getApplicationContext().getString(EnumStrings.backgroundFormatLabel(index));
                   item.subtitle = summary;
                }

                break;
            }

            case 1002: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBackgroundRepeat();
                    // getIntExtra returns the stored count when "progress" is absent, so the count
                    // is rewritten unchanged. For example, progress 3 stores 3 and sets the
                    // subtitle to "3 x".
                    index = data.getIntExtra("progress", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("background_repeat", index);
                    item = repeatItem;
                    summary = String.valueOf(index) + " x";
                    item.subtitle = summary;
                }

                break;
            }

            case 1003: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBackgroundColorPrimary();
                    // The returned "color_select" int replaces the stored primary color, and the
                    // row's color field is set directly.
                    index = data.getIntExtra("color_select", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("background_color_primary", index);
                    primaryColorItem.color = index;
                }

                break;
            }

            case 1004: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBackgroundColorSecondary();
                    index = data.getIntExtra("color_select", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("background_color_secondary", index);
                    secondaryColorItem.color = index;
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Runs from onCreate and again from every onResume, so on first start the renderer, listeners
     * and preview render are each created twice.
     */
    public final void setupViews() {

        this.isProduction = this.getResources().getString(R.string.ambiente).equals("PROD");
        this.previewRenderer = new ClockRenderer(this);
        textSize = 87;
        loadingText = this.getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);

        ImageButton btnSetFav = findViewById(R.id.imgSetFavorite);
        btnSetFav.setOnClickListener(new BackgroundSettingClickListener(this, 0));

        ImageButton btnSetFull = findViewById(R.id.imgSetFull);
        btnSetFull.setOnClickListener(new BackgroundSettingClickListener(this, 1));
        // Renders the preview asynchronously into previewImage; the last argument is 0 here, 1 on
        // the battery screen and 2 on the block screen.
        new BitmapRenderTask( this, previewImage, 0).execute();

        try {
            // Because onCreate has already attached the adapter, this returns true and queues
            // refresh task 0 on the list's UI message queue. Any exception is logged under
            // "appdev" instead of ending the screen.
            if (this.attachAdapter()) {
                if (settingsList != null)
                    settingsList.post(new BackgroundRefreshTask(this, 0));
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
     * Builds six rows in display order, each seeded from SettingsStore: show toggle, primary
     * color, secondary-color toggle, secondary color, format and repeat. The list, adapter and
     * layout manager must exist before attachAdapter and setupViews run, otherwise attachAdapter
     * returns false and no refresh is posted.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Log.i("APPDEV-ACTIVITY", getClass().getName());
        ArrayList<SettingItem> settings = new ArrayList<SettingItem>();

        String title = this.getString(R.string.show);
        String subTitle = this.getString(R.string.background_show_description);
        Boolean isShow = SettingsStore.getInstance(this.getApplicationContext()).isBackgroundEnabled();
        BackgroundToggleAction backgroundSwitchAction = new BackgroundToggleAction(this, title, subTitle, isShow, 0);
        settings.add(backgroundSwitchAction);

        title = this.getString(R.string.background_color_primary);
        int primaryColor = SettingsStore.getInstance(this.getApplicationContext()).getBackgroundColorPrimary();
        primaryColorItem = new BackgroundColorItem(this, title, primaryColor, 0);
        settings.add(primaryColorItem);

        title = this.getString(R.string.enable_secondary_color);
        subTitle = "";
        isShow = SettingsStore.getInstance(this.getApplicationContext()).isBackgroundSecondaryEnabled();
        settings.add(new BackgroundToggleAction(this, title, subTitle, isShow, 1));

        title = this.getString(R.string.background_color_secondary);
        int secondaryColor = SettingsStore.getInstance(this.getApplicationContext()).getBackgroundColorSecondary();
        secondaryColorItem = new BackgroundColorItem(this, title, secondaryColor, 1);
        settings.add(secondaryColorItem);

        title = this.getString(R.string.background_format_show);
        int index = EnumStrings.linearGradientType(
                SettingsStore.getInstance(this.getApplicationContext()).getBackgroundFormat()
        );
        // The format is stored as a name; linearGradientType turns it into the index that picks
        // the subtitle resource.
        subTitle = this.getApplicationContext().getString(EnumStrings.backgroundFormatLabel(index));
        formatItem = new SettingsRadioSeekItem(this, title, subTitle, 0);
        settings.add(formatItem);

        title = this.getString(R.string.background_repetition);
        index = SettingsStore.getInstance(this.getApplicationContext()).getBackgroundRepeat();
        subTitle = String.valueOf(index) + " x";
        repeatItem = new SettingsRadioSeekItem(this, title, subTitle, 1);
        settings.add(repeatItem);

        settingsList = findViewById(R.id.rcvSettings);
        this.settingsAdapter = new SettingsAdapter(this.getApplicationContext(), settings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        settingsList.setLayoutManager(layoutManager);

        // This first call attaches the adapter and returns false, so the attachAdapter call inside
        // setupViews returns true and posts the initial refresh.
        this.attachAdapter();
        this.setupViews();

        //Faço o Load espeficico de cada activity
        AdLoader.load(this.getApplicationContext());
    }

    /**
     * Detaches the adapter, recycles the preview bitmap if one was set, and clears the preview
     * fields before releasing the ad view.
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
     * Preference writes made while the activity is paused do not reach onSharedPreferenceChanged.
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
     * The key is not checked, so every write re-renders the whole preview and posts refresh task 1
     * rather than the 0 used by setupViews.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        new BitmapRenderTask( this, previewImage, 0).execute();

        try {
            if (this.attachAdapter()) {
                if (settingsList != null)
                    settingsList.post(new BackgroundRefreshTask(this, 1));
            }
        } catch (Exception e) {
            Log.e("appdev", e.getMessage(), e);
        }
    }
}
