/*
 * Builds the settings screen for an image block: a show toggle, an image picker row and an
 * explanatory alert, plus a rendered preview. A picked image path comes back through
 * onActivityResult and is saved under block_one and on the picker row. The SettingsConfig getters
 * expose this activity's fields to the preview renderer and render task. While resumed, the
 * activity listens for preference changes, re-renders the preview and, once the adapter is
 * attached, posts a list refresh.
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

import app.prefs.AdLoader;

import tasks.ActivityHost;

import app.wallpaper.ui.BitmapRenderTask;
import app.wallpaper.ui.ActionClickListener;
import app.wallpaper.ui.ImageSettingSelectItem;
import app.wallpaper.ui.ImageSettingRefreshTask;
import app.wallpaper.ui.SettingToggleItem;

import ads.AdManager;

import app.clock.SettingsConfig;
import app.clock.SettingItem;
import app.clock.ClockRenderer;
import app.clock.SettingsAdapter;
import app.clock.AlertSettingItem;

import java.util.ArrayList;
import java.util.List;

import settings.SettingsStore;

public class ImageSettingActivity extends ActivityHost implements SettingsConfig, SharedPreferences.OnSharedPreferenceChangeListener {
    public final static int DEFAULT_VALUE = 0;

    public RecyclerView settingsView;
    public SettingsAdapter settingsAdapter;
    /**
     * Kept as fields so that a returned image path can be written onto the row in
     * onActivityResult.
     */
    public ImageSettingSelectItem imageSelectItem;
    public SettingToggleItem imageShowItem;
    /**
     * Reported as the battery level by getBatteryLevel and fixed in loadPreview.
     */
    public int previewLayout;
    public int screenHeight;
    public float scale;
    public int screenWidth;
    public String loadingText;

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

    public Boolean isProduction = false;
    public ClockRenderer previewRenderer;
    public ImageView previewImage;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // Only request 1003 is handled. A missing image_select extra falls back to the
                // stored block_one path, which is then written back unchanged.
                case 1003:
                    String imagePath = data.getStringExtra("image_select");
                    if (imagePath == null) {
                        imagePath = SettingsStore.getInstance(getApplicationContext()).getBlockOne();
                    }
                    SettingsStore.getInstance(getApplicationContext()).putString("block_one", imagePath);
                    imageSelectItem.imagePath = imagePath;
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Log.i("JDOE-ACTIVITY", this.getClass().getName());

        ArrayList<SettingItem> settingItems = new ArrayList<>();

        settingItems.add(imageShowItem = new SettingToggleItem(this,
                getString(R.string.show),
                getString(R.string.block_show_description),
                SettingsStore.getInstance(getApplicationContext()).prefs.getBoolean("image_show", false),
                2));

        settingItems.add(imageSelectItem = new ImageSettingSelectItem(this,
                getString(R.string.image_select),
                SettingsStore.getInstance(getApplicationContext()).getBlockOne()));

        // The alert row is not kept in a field, since no result or refresh here updates it.
        settingItems.add(new AlertSettingItem(getString(R.string.image_observation), getString(R.string.image_observation_alert)));

        settingsView = findViewById(R.id.rcvSettings);
        settingsAdapter = new SettingsAdapter(getApplicationContext(), settingItems);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        settingsView.setLayoutManager(mLayoutManager);

        // Attaching first makes the attachAdapter call inside loadPreview return true, so that
        // call posts the initial refresh.
        attachAdapter(); //importante
        loadPreview();

        // Ad loading starts once per creation, after the list and preview are set up.
        AdLoader.load(getApplicationContext());
    }

    /**
     * Runs from onCreate and again from onResume. Each run builds a renderer, sets both button
     * listeners and renders the preview with mode 5.
     */
    public final void loadPreview() {
        isProduction = getResources().getString(R.string.ambiente).equals("PROD");
        previewRenderer = new ClockRenderer(this);
        previewLayout = 87;
        loadingText = getString(R.string.Carregando);
        previewImage = findViewById(R.id.imgPreview);
        (findViewById(R.id.imgSetFavorite)).setOnClickListener(new ActionClickListener(this, 0));
        (findViewById(R.id.imgSetFull)).setOnClickListener(new ActionClickListener(this, 1));
        new BitmapRenderTask(this, previewImage, 5).execute();

        //settings
        try {
            if (attachAdapter()) {
                if (settingsView != null) {
                    settingsView.post(new ImageSettingRefreshTask(this, 0));
                }
            }
        } catch (Exception e) {
            Log.e("jdoe", e.getMessage(), e);
        }
    }

    /**
     * Returns true only when an adapter was already set. A null view or a fresh attach gives
     * false.
     */
    public final boolean attachAdapter() {
        if (settingsView == null) {
            return false;
        }
        boolean attached = false;
        if (settingsView.getAdapter() == null) {
            attached = true;
            settingsView.setAdapter(settingsAdapter);
        }
        return !attached;
    }

    /**
     * Requests a garbage collection before the default back handling finishes the activity.
     */
    @Override
    public final void onBackPressed() {
        System.gc();
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The list is detached and the preview bitmap recycled so that their memory is released
        // before the references are cleared.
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
        SettingsStore.getInstance(getApplicationContext()).unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so preference changes re-render the preview only
        // while the screen is in front.
        SettingsStore.getInstance(getApplicationContext()).registerListener(this);
        loadPreview();
        AdManager.show(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each change re-renders the preview with mode 5 and posts the refresh task with 1,
        // against 0 from loadPreview.
        new BitmapRenderTask(this, previewImage, 5).execute();
        //settings
        try {
            if (attachAdapter()) {
                if (settingsView != null) {
                    settingsView.post(new ImageSettingRefreshTask(this, 1));
                }
            }
        } catch (Exception e) {
            Log.e("jdoe", e.getMessage(), e);
        }
    }

    /**
     * Declared last but read only in onDestroy, where it is recycled if set.
     */
    public Bitmap previewBitmap;
}
