/*
 * Offers a color picker whose current color arrives as an int under "position_select" and is kept
 * as "#RRGGBB" text. setupColors wraps every raw entry of R.array.material_string_colors, prefix
 * included, in a StringHolder. It shows them in a four-row horizontal grid with a GradientLayer on
 * the toolbar. Title and selected color survive recreation as strings.
 */
package br.com.brarolor.wallpaperclock.components;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.clock.StringHolder;
import app.prefs.AdLoader;
import app.wallpaper.ui.SettingItemAdapter;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import layers.GradientLayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectSettingRadioColorActivity extends AppCompatActivity {

    public String title;
    public String selectedColor;
    public List<String> colorValues;

    public final void setupColors() {
        setTitle(title);

        ArrayList items = new ArrayList<>();
        // Arrays.asList gives a fixed-size view backed by the resource array.
        this.colorValues = Arrays.asList(this.getResources().getStringArray(R.array.material_string_colors));
        for (String colorValue : colorValues) {
            items.add(new StringHolder(colorValue));
        }
        RecyclerView recyclerView = findViewById(R.id.rcvSelectSettings);
        recyclerView.setAdapter(new SettingItemAdapter(this, items, this, 4));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.HORIZONTAL, false));
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setOnMenuItemClickListener(new GradientLayer(12,
                this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_settings_radio);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
            // The mask drops the alpha byte and %06X zero-pads in uppercase hex, so 0xFF00A0FF
            // becomes "#00A0FF". A missing extra yields 0, which gives "#000000".
            selectedColor = String.format("#%06X", (0xFFFFFF & extras.getInt("position_select")));
        }
        AdManager.loadBanner(this.getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
        setupColors();
        AdLoader.getInstance(getApplicationContext()).attach(this);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        title = savedInstanceState.getString("title");
        // In saved state the same key holds the formatted String, not the int the launching intent
        // carries.
        selectedColor = savedInstanceState.getString("position_select");
        setupColors();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("position_select", selectedColor);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdManager.destroyBanner(findViewById(R.id.adMobView));
    }
}
