/*
 * Runs the block settings screen. onCreate turns the stored block values from SettingsStore into
 * setting rows on a RecyclerView, and setupViews renders a block preview and wires the two image
 * buttons. onActivityResult receives values chosen on other screens (pattern, dimension, spacing,
 * two image paths and rotation), writes each back to SettingsStore and updates the matching row.
 * While the activity is resumed, any preference change re-renders the preview and posts a refresh
 * task to the list.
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

import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.BlockImageItem;
import app.wallpaper.ui.BlockOptionItem;
import app.wallpaper.ui.BlockSettingClickListener;
import app.wallpaper.ui.BlockSettingPostTask;
import app.wallpaper.ui.SettingToggleItem;

import app.clock.ClockRenderer;
import app.clock.SettingItem;
import app.clock.SettingsAdapter;
import app.clock.SettingsConfig;

import java.util.ArrayList;

/**
 * The activity passes itself as the SettingsConfig to ClockRenderer and BitmapRenderTask, so the
 * getters expose its fields.
 */
public class BlockSettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {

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
    public SettingToggleItem showItem;
    /**
     * These three are not assigned in this class, so unless set from outside the getters return 0
     * and 0.0f.
     */
    public int screenWidth;
    public int screenHeight;
    public float scale;

    /**
     * These four option rows display their value only in the subtitle, which onActivityResult
     * replaces in place.
     */
    public BlockOptionItem formatItem;
    public BlockOptionItem dimensionItem;
    public BlockOptionItem spacesItem;
    public BlockOptionItem rotationItem;

    /**
     * These two image rows hold a path that onActivityResult replaces when a new image is
     * returned.
     */
    public BlockImageItem oneItem;
    public BlockImageItem twoItem;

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
     * Request codes map to rows: 1000 pattern, 1001 dimension, 1002 spacing, 1003 first image,
     * 1004 second image and 1005 rotation; other codes or non-OK results change nothing. Each case
     * uses the stored value as the fallback for a missing extra, so a result without the extra
     * rewrites the current value. The listener is unregistered at this point, so onResume's
     * setupViews redraws the preview.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = BlockSettingActivity.INITIAL_VALUE;
        SettingItem item = null;
        String summary = null;

        switch (requestCode) {
            case 1000: {
                if (Activity.RESULT_OK == resultCode) {
                    // A null "position_select" falls back to the stored pattern name, which
                    // blockPatternType and blockPatternName convert to an index and back before it
                    // is stored.
                    String format = data.getStringExtra("position_select");
                    index = EnumStrings.blockPatternType(format != null
                            ? format
                            : SettingsStore
                                    .getInstance(this.getApplicationContext())
                                    .getBlockFormat());
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putString("block_format", EnumStrings.blockPatternName(index));
                    item = formatItem;
                    summary = this.getApplicationContext().getString(EnumStrings.blockFormatLabel(index));
                    item.subtitle = summary;
                }

                break;
            }

            case 1001: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBlockDimension();
                    // For example, progress 40 stores 40 and sets the subtitle to "40 px".
                    index = data.getIntExtra("progress", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("block_dimension", index);
                    item = dimensionItem;
                    summary = String.valueOf(index) + " px";
                    item.subtitle = summary;
                }

                break;
            }

            case 1002: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBlockSpaces();
                    // Spacing is shown as a percentage: progress 15 gives "15 %".
                    index = data.getIntExtra("progress", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("block_spaces", index);
                    item = spacesItem;
                    summary = String.valueOf(index) + " %";
                    item.subtitle = summary;
                }

                break;
            }

            case 1003: {
                if (Activity.RESULT_OK == resultCode) {
                    // The path string is stored as returned; a null extra keeps the stored
                    // first-image path.
                    String path = data.getStringExtra("image_select");
                    path = path != null
                            ? path
                            : SettingsStore.getInstance(this.getApplicationContext()).getBlockOne();
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putString("block_one", path);
                    oneItem.imagePath = path;
                }

                break;
            }

            case 1004: {
                if (Activity.RESULT_OK == resultCode) {
                    String path = data.getStringExtra("image_select");
                    // This is the same fallback as the first image, but against the second stored
                    // path and the "block_two" key.
                    path = path != null
                            ? path
                            : SettingsStore.getInstance(this.getApplicationContext()).getBlockTwo();
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putString("block_two", path);
                    twoItem.imagePath = path;
                }

                break;
            }

            case 1005: {
                if (Activity.RESULT_OK == resultCode) {
                    index = SettingsStore
                            .getInstance(this.getApplicationContext())
                            .getBlockRotation();
                    // Rotation uses the degree sign: progress 45 stores 45 and gives the subtitle
                    // "45 °".
                    index = data.getIntExtra("progress", index);
                    SettingsStore
                            .getInstance(this.getApplicationContext())
                            .putInt("block_rotation", index);
                    item = rotationItem;
                    summary = String.valueOf(index) + " \u00B0";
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
     * listeners 0 and 1, and renders the block preview (render type 2).
     */
    public final void setupViews() {

        this.isProduction = this.getResources().getString(R.string.ambiente).equals("PROD");
        this.previewRenderer = new ClockRenderer(this);
        textSize = 87;
        loadingText = this.getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);

        ImageButton btnSetFav = findViewById(R.id.imgSetFavorite);
        btnSetFav.setOnClickListener(new BlockSettingClickListener(this, 0));

        ImageButton btnSetFull = findViewById(R.id.imgSetFull);
        btnSetFull.setOnClickListener(new BlockSettingClickListener(this, 1));
        new BitmapRenderTask( this, previewImage, 2).execute();

        try {
            // Returns true once onCreate has attached the adapter, so refresh task 0 is posted on
            // the list's UI queue; exceptions are logged under "appdev".
            if (this.attachAdapter()) {
                if (settingsList != null)
                    settingsList.post(new BlockSettingPostTask(this, 0));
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
    
    @Override
    public final void onBackPressed() {

        // request a garbage collection before leaving the screen
        System.gc();
        // The collection request comes before the superclass call that finishes the screen.
        super.onBackPressed();

    }

    /**
     * Builds seven rows in order: show toggle, first and second block image, pattern, dimension,
     * spacing and rotation, each seeded from SettingsStore. The option rows are told apart by
     * their last argument, 0 to 3, and the image rows by 0 and 1.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Log.i("APPDEV-ACTIVITY", getClass().getName());
        ArrayList<SettingItem> settings = new ArrayList<SettingItem>();

        String title = this.getString(R.string.show);
        String subTitle = this.getString(R.string.block_show_description);
        Boolean isShow = SettingsStore.getInstance(this.getApplicationContext()).isBlocksEnabled();
        showItem = new SettingToggleItem(this, title, subTitle, isShow, 0);
        settings.add(showItem);

        title = this.getString(R.string.block_primary);
        String imgPath = SettingsStore.getInstance(this.getApplicationContext()).getBlockOne();
        oneItem = new BlockImageItem(this, title, imgPath, 0);
        settings.add(oneItem);

        title = this.getString(R.string.block_secondary);
        imgPath = SettingsStore.getInstance(this.getApplicationContext()).getBlockTwo();
        twoItem = new BlockImageItem(this, title, imgPath, 1);
        settings.add(twoItem);

        title = this.getString(R.string.block_format_show);
        // The pattern is stored as a name; blockPatternType turns it into the index that selects
        // the label resource.
        int index = EnumStrings.blockPatternType(
                SettingsStore.getInstance(this.getApplicationContext()).getBlockFormat()
        );
        subTitle = this.getApplicationContext().getString(EnumStrings.blockFormatLabel(index));
        formatItem = new BlockOptionItem(this, title, subTitle, 0);
        settings.add(formatItem);

        title = this.getString(R.string.block_dimension_of_block);
        index = SettingsStore.getInstance(this.getApplicationContext()).getBlockDimension();
        subTitle = String.valueOf(index) + " px";
        dimensionItem = new BlockOptionItem(this, title, subTitle, 1);
        settings.add(dimensionItem);

        title = this.getString(R.string.block_space_between_blocks);
        index = SettingsStore.getInstance(this.getApplicationContext()).getBlockSpaces();
        subTitle = String.valueOf(index) + " %";
        spacesItem = new BlockOptionItem(this, title, subTitle, 2);
        settings.add(spacesItem);

        title = this.getString(R.string.block_rotation_blocks);
        index = SettingsStore.getInstance(this.getApplicationContext()).getBlockRotation();
        subTitle = String.valueOf(index) + " \u00B0";
        rotationItem = new BlockOptionItem(this, title, subTitle, 3);
        settings.add(rotationItem);

        settingsList = findViewById(R.id.rcvSettings);
        settingsAdapter = new SettingsAdapter(this.getApplicationContext(), settings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        settingsList.setLayoutManager(layoutManager);

        // This first call attaches the adapter and returns false; the attachAdapter call inside
        // setupViews then sees it attached and posts the initial refresh.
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

    @Override
    public final void onPause() {
        super.onPause();
        // Registration exists only between onResume and onPause, so writes made while paused do
        // not trigger onSharedPreferenceChanged.
        SettingsStore.getInstance(this.getApplicationContext()).unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsStore.getInstance(this.getApplicationContext()).registerListener(this);

        // Redraws the preview on each resume, which also reflects values that onActivityResult has
        // just written.
        this.setupViews();

        //Faço o start espeficico de cada activity
        View adView = this.findViewById(R.id.adMobView);
        AdManager.start(this.getApplicationContext(), this.getWindowManager().getDefaultDisplay(), adView);
    }

    /**
     * Runs for any key, re-rendering the block preview and posting refresh task 1 instead of the 0
     * that setupViews posts.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

        new BitmapRenderTask( this, previewImage, 2).execute();

        try {
            if (this.attachAdapter()) {
                if (settingsList != null)
                    settingsList.post(new BlockSettingPostTask(this, 1));
            }
        } catch (Exception e) {
            Log.e("appdev", e.getMessage(), e);
        }
    }
}
