/*
 * Lists the layout models from the models_images string array in a grid, with the first model
 * preselected and its image loaded above the grid. Each array entry is split on ';', and its first
 * field serves as the image name while the whole entry is kept as the setting. The selected path
 * and setting survive recreation through the saved instance state, and toolbar menu clicks go to
 * MenuClickListener.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.prefs.AdLoader;
import app.prefs.BitmapCache;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import tasks.ActivityHost;

import app.wallpaper.ui.ModelEntry;
import app.wallpaper.ui.SettingItemAdapter;

import menus.MenuClickListener;

import java.util.ArrayList;

public class ModelSettingActivity extends ActivityHost {

    public RecyclerView mRecyclerView;
    public ImageView mBlockImage;
    /**
     * First ';'-separated field of the selected entry, loaded into mBlockImage.
     */
    public String mImagePath;
    /**
     * Whole array entry of the selected model.
     */
    public String mImageSetting;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_block_image);
        Log.i("MORGAN-ACTIVITY", this.getClass().getName());

        // Création de la liste
        ArrayList settingList = new ArrayList<>();

        // The array must hold at least one entry, because images[0] is read without a check.
        String[] images = getResources().getStringArray(R.array.models_images);

        // Example: the entry "a;b" gives the path "a" and the setting "a;b".
        mImagePath = images[0].split(";")[0];
        mImageSetting = images[0];

        mBlockImage = findViewById(R.id.imgBlockSelect);
        BitmapCache.getInstance(getApplicationContext()).load(mImagePath, mBlockImage);

        // Ajout des items
        for (String name : images) {
            // The limit of 2 leaves the rest of the entry unsplit. Only field 0 is used, the same
            // field the split above picks.
            String imageName = name.split(";", 2)[0];
            settingList.add(new ModelEntry(this, name, imageName));
        }


        // Recuperation du recycler
        mRecyclerView = findViewById(R.id.rcvImageSettings);

        // Optimisation du recycler
        int nb_col = (getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_0) ? 4 : 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), nb_col);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Creation de l'adapter
        SettingItemAdapter mAdapter = new SettingItemAdapter(this, settingList, getApplicationContext(), 1);

        // Affectation de l'adapter à la RecyclerView
        mRecyclerView.setAdapter(mAdapter);


        Toolbar toolbar = findViewById(R.id.toolbar2);

        toolbar.setOnMenuItemClickListener(new MenuClickListener(11, this));

        AdLoader.getInstance(getApplicationContext());


    }

    @Override
    public final void onBackPressed() {
        System.gc();
        super.onBackPressed();
    }


    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Save the selected image
        savedInstanceState.putString("image_select", mImagePath);
        // These keys must match the ones read in onRestoreInstanceState.
        savedInstanceState.putString("image_setting", mImageSetting);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restore value of members from saved state
        mImagePath = savedInstanceState.getString("image_select");
        mImageSetting = savedInstanceState.getString("image_setting");
        mBlockImage = findViewById(R.id.imgBlockSelect);
        BitmapCache.getInstance(getApplicationContext()).load(mImagePath, mBlockImage);

    }


    @Override
    public final void onResume() {
        super.onResume();
        // Display ad
        AdManager.show(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
    }

    /**
     * Called when the activity is going to be destroyed or if the device
     * configuration changes. Use this method to unregister your receivers,
     * unbind from services, and so on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroy the AdView.
        AdManager.destroy(findViewById(R.id.adMobView));
    }
}
