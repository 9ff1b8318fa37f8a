/*
 * Offers a font picker. Each id in the "itens_id" extra is paired with the same "text_model"
 * sample text as a StringPair. The pairs fill a vertical list, with a SharedHandler on the
 * toolbar. Title, selected position, ids and sample text are all saved and restored, and each
 * restore rebuilds the list.
 */
package br.com.brarolor.wallpaperclock.components;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.clock.StringPair;
import app.prefs.AdLoader;
import app.wallpaper.ui.SettingItemAdapter;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import support.SharedHandler;

import java.util.ArrayList;

public class SelectSettingRadioFontActivity extends AppCompatActivity {

    public ArrayList<String> fontIds = new ArrayList<>();
    public String textModel;

    public String title;
    /**
     * The "" default is overwritten from the extras and may become null if "position_select" is
     * absent.
     */
    public String selectedPosition = "";

    public final void setupFonts() {
        setTitle(title);
        ArrayList items = new ArrayList<>();
        // Every row gets the same textModel, so rows differ only by font id. An empty id list
        // gives an empty screen, and a null one throws here.
        for (String fontId : fontIds) {
            items.add(new StringPair(fontId, textModel));
        }

        RecyclerView recyclerView = findViewById(R.id.rcvSelectSettings);
        recyclerView.setAdapter(new SettingItemAdapter(this, items, this, 5));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setOnMenuItemClickListener(new SharedHandler(13,
                this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_settings_radio);
        // On recreation these fields are filled by onRestoreInstanceState, which runs after
        // onStart and calls setupFonts again.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
            selectedPosition = extras.getString("position_select");
            fontIds = extras.getStringArrayList("itens_id");
            textModel = extras.getString("text_model");
        }
        AdManager.loadBanner(this.getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
        setupFonts();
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
        selectedPosition = savedInstanceState.getString("position_select");
        fontIds = savedInstanceState.getStringArrayList("itens_id");
        textModel = savedInstanceState.getString("text_model");
        setupFonts();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("position_select", selectedPosition);
        // Copying requires fontIds to be non-null; it is null when the launching intent lacked
        // "itens_id".
        outState.putStringArrayList("itens_id", new ArrayList<>(fontIds));
        outState.putString("text_model", textModel);
    }

}
