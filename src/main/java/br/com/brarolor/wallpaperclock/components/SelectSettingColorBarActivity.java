/*
 * Offers a color picker built from R.array.material_string_colors. setupColors strips each entry's
 * "C_" prefix, parses it into an int color and moves the first color matching ColorPredicate to
 * the front. It then turns each color into an item through ColorCollector and shows them in a
 * horizontal grid with a MenuActionHandler on the toolbar. start launches it for a result, and
 * title and selected color survive recreation through instance state.
 */
package br.com.brarolor.wallpaperclock.components;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.MenuActionHandler;

import ads.AdManager;
import app.clock.BoxedIntFunction;
import app.clock.ColorCollector;
import app.clock.ColorPredicate;
import app.prefs.AdLoader;
import app.wallpaper.ui.SettingItemAdapter;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SelectSettingColorBarActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    public String title;
    public Integer selectedColor;
    public List<Integer> colorList;

    /**
     * The position argument is sent as the int "color_select" extra, and requestCode is what the
     * host later sees in onActivityResult.
     */
    public static void start(AppCompatActivity host, String title, int position, int requestCode) {
        Intent intent = new Intent(host, SelectSettingColorBarActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("color_select", position);
        host.startActivityForResult(intent, requestCode);
    }

    public final void setupColors() {
        setTitle(title);

        ArrayList items = new ArrayList<>();
        // Each entry loses its "C_" prefix and goes to Color.parseColor, so "C_#FF0000" gives
        // 0xFFFF0000. Unparseable text makes parseColor throw IllegalArgumentException.
        colorList = Arrays.stream(this.getResources().getStringArray(R.array.material_string_colors)).mapToInt(color -> Color.parseColor(color.replace("C_", ""))).mapToObj(new BoxedIntFunction()).collect(Collectors.toList());
        // Move the currently selected color to the front of the list
        Optional<Integer> first = colorList.stream().filter(new ColorPredicate(this)).findFirst();
        // first.get() is an Integer, so remove picks the remove(Object) overload and drops the
        // first equal value rather than an index. When the color appears more than once, only that
        // first copy moves to position 0.
        if (first.isPresent())
            if(colorList.remove(first.get())) {
                colorList.add(0,first.get());
            }
        colorList.forEach(new ColorCollector(this, items));

        RecyclerView recyclerView = findViewById(R.id.rcvSelectSettings);
        recyclerView.setAdapter(new SettingItemAdapter(this, items, this, 2));

        // With a horizontal GridLayoutManager the span count of 4 is the number of rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.HORIZONTAL, false));
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setOnMenuItemClickListener(new MenuActionHandler(2,
                this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_settings_radio);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
            // getInt returns 0 when the extra is absent.
            selectedColor = extras.getInt("color_select");
        }

        AdManager.loadBanner(this.getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
        // setupColors runs here and again in onRestoreInstanceState, each time building a fresh
        // list and adapter.
        setupColors();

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
        selectedColor = savedInstanceState.getInt("color_select");
        setupColors();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        // putInt unboxes selectedColor, so it must have been set by onCreate or
        // onRestoreInstanceState before state is saved.
        outState.putInt("color_select", selectedColor);
    }


}
