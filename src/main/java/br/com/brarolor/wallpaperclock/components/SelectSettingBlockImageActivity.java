/*
 * Shows a picker for a block image. The image named by the "image_select" extra is loaded into a
 * large preview through BitmapCache. Every name in R.array.images becomes an ImageItem in a grid
 * whose adapter is given this activity and a SharedHandler. Title and selected image go into
 * instance state, and onRestoreInstanceState repeats the title and preview setup.
 */
package br.com.brarolor.wallpaperclock.components;

import android.os.Bundle;
import android.view.Surface;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.clock.ImageItem;
import app.clock.ImageSettingAdapter;
import app.prefs.AdLoader;
import app.prefs.BitmapCache;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import menu.ToolbarMenuListener;

import support.SharedHandler;

import java.util.ArrayList;

public class SelectSettingBlockImageActivity extends AppCompatActivity {

    public String selectedImage;
    public String title;
    public String currentImage;
    public ImageView blockImageView;
    public final boolean enable = true;

    @Override
    public final void onBackPressed() {
        // Asks the runtime for a garbage collection before leaving, as the screen holds bitmaps.
        System.gc();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_block_image);

        // On recreation the extras are not read, so title and selectedImage are still null here.
        // onRestoreInstanceState, which Android runs after onStart, fills them and reloads the
        // preview.
        if (savedInstanceState == null) {

            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
            selectedImage = extras.getString("image_select");
        }

        setTitle(title);

        AdManager.loadBanner(this.getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));

        // currentImage starts equal to selectedImage and is what the preview loads.
        currentImage = selectedImage;

        blockImageView = findViewById(R.id.imgBlockSelect);
        BitmapCache.with(this).load(currentImage, blockImageView);
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String image : this.getResources().getStringArray(R.array.images)) {
            // The image name is used for both fields of each ImageItem.
            items.add(new ImageItem(image, image));
        }

        RecyclerView recyclerView = findViewById(R.id.rcvImageSettings);
        recyclerView.setAdapter(new ImageSettingAdapter(this, items, this,
                new SharedHandler(12, this)));
        // Four columns in the natural orientation and six for any other rotation, since a rotated
        // screen is wider.
        int gridSize = 4;
        if (getWindowManager().getDefaultDisplay().getRotation() != Surface.ROTATION_0) {
            gridSize = 6;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, gridSize));

        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(8,
                this));

        AdLoader.getInstance(getApplicationContext()).attach(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdManager.destroyBanner(findViewById(R.id.adMobView));
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        title = savedInstanceState.getString("title");
        setTitle(title);
        selectedImage = savedInstanceState.getString("image_select");
        setTitle(title);
        currentImage = selectedImage;
        blockImageView = findViewById(R.id.imgBlockSelect);
        // Reloads the preview because onCreate had no saved values to load on recreation.
        BitmapCache.with(this).load(currentImage, blockImageView);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("image_select", selectedImage);
    }


}
