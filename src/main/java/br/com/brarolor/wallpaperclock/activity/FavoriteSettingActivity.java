/*
 * Lists the saved favorites in a grid and previews one of them. The favorite strings come from
 * SettingsStore and are sorted with SortComparator mode 1. Each string is split at its first ';',
 * and the part before it is used as the title and as the name of a .jpg file in the app's private
 * "favorite" directory. The first sorted entry is previewed. Across state saves, the selection is
 * kept under "image_select" as the entry's full string. The toolbar menu is handled by
 * FavoriteMenuListener, which receives the same list.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import app.prefs.BitmapCache;

import tasks.ActivityHost;

import sort.SortComparator;

import app.wallpaper.ui.FavoriteEntry;
import app.wallpaper.ui.FavoriteMenuListener;
import app.wallpaper.ui.SettingItemAdapter;

import ads.AdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import settings.SettingsStore;

public class FavoriteSettingActivity extends ActivityHost {


    public RecyclerView recyclerView;
    public SettingItemAdapter adapter;
    public ImageView selectBlockImage;
    public FavoriteEntry selectedItem;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_favorite);

        Log.i("DEV-ACTIVITY", this.getClass().getName());
        ArrayList<FavoriteEntry> settings = new ArrayList<>();
        List<String> blocks = SettingsStore.getInstance(getApplicationContext()).getFavorites();

        // The title shows the stored count over a fixed 2, e.g. "Favorites 1/2".
        setTitle(getString(R.string.favorites) + " " + blocks.size() + "/2");
        selectBlockImage = findViewById(R.id.imgBlockSelect);

        Collections.sort(blocks, new SortComparator(1));


        String uriPath = getApplicationContext().getDir("favorite", Context.MODE_PRIVATE).getAbsolutePath();
        for (String block : blocks) {
            // With limit 2, "name;a;b" yields "name" as data[0]. A string without ';' is used
            // whole as the title and file name.
            String[] data = block.split(";", 2);
            String title = data[0];
            String url = uriPath + "/" + data[0] + ".jpg";
            settings.add(new FavoriteEntry(this, title, block, url));
        }

        // The preview is loaded only when there is at least one favorite, and it uses the first
        // entry after sorting.
        if (!blocks.isEmpty()) {
            FavoriteEntry page = settings.get(0);
            BitmapCache.getInstance(getApplicationContext()).load(page.imageUrl, selectBlockImage);
        }

        recyclerView = this.findViewById(R.id.rcvImageSettings);
        int span = 5;
        // The grid has 4 columns at ROTATION_0 and 5 at any other rotation.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                span = 4;
                break;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), span);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new SettingItemAdapter(this, settings, getApplicationContext(), DEFAULT_MODE);
        recyclerView.setAdapter(adapter);

        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setOnMenuItemClickListener(new FavoriteMenuListener(this, 1, settings));

    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The empty default means a bundle without a saved selection skips the restore.
        String tempBlock = savedInstanceState.getString("image_select", "");

        if (!tempBlock.isEmpty()) {
            // The selection is found by its full stored string, the same value onSaveInstanceState
            // wrote.
            selectedItem = adapter.findByValue(tempBlock);

            BitmapCache.getInstance(getApplicationContext()).load(selectedItem.imageUrl, selectBlockImage);
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // The key is saved only when an item is selected and its value is non-null.
        if (selectedItem != null) {
            if (selectedItem.value != null) {
                savedInstanceState.putString("image_select", selectedItem.value);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Requests a garbage collection before the default back handling finishes the screen.
        System.gc();
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is initialised again on every resume.
        AdManager.initBanner(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
    }

}
