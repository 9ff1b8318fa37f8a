/*
 * Offers a generic single-choice list. start sends a title, the current value and two
 * index-aligned lists, one of names and one of ids. setupList pairs them into LabelPair items in a
 * vertical list, with a MenuCallback on the toolbar. The same extra keys carry the values across
 * recreation. TimeSettingActivity reads SETTING_POSITION from this screen's result under request
 * code 1000.
 */
package br.com.brarolor.wallpaperclock.components;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.clock.LabelPair;
import app.prefs.AdLoader;
import app.wallpaper.ui.SettingItemAdapter;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import callbacks.MenuCallback;

import java.util.ArrayList;

public class SelectSettingRadioActivity extends AppCompatActivity {

    /**
     * These keys are shared by callers, by the result reader and by the instance state.
     */
    public static final String SETTING_ITEMS = "itens_name";
    public static final String SETTING_ITEMS_ID = "itens_id";
    public static final String SETTING_POSITION = "position_select";

    public String title;
    /**
     * The empty lists are replaced by whatever the extras hold, so the extras must include both
     * lists or setupList fails on null.
     */
    public ArrayList<String> itemNames = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public String selectedPosition;

    public static void start(AppCompatActivity context, String title,
                             String type, ArrayList<String> items, ArrayList<String> itemsId,
                             int requestCode) {
        Intent intent = new Intent(context, SelectSettingRadioActivity.class);
        intent.putExtra("title", title);
        // The current value travels under SETTING_POSITION, the same key TimeSettingActivity reads
        // from the result.
        intent.putExtra(SETTING_POSITION, type);
        intent.putStringArrayListExtra(SETTING_ITEMS, items);
        intent.putStringArrayListExtra(SETTING_ITEMS_ID, itemsId);
        context.startActivityForResult(intent, requestCode);
    }

    public final void setupList() {
        setTitle(title);
        ArrayList items = new ArrayList<>();
        // The loop is bounded by itemNames, so itemIds must be at least as long or get throws
        // IndexOutOfBoundsException. For example, names [A, B] with ids [a, b] give the rows (a,
        // A) and (b, B).
        for (int i = 0; i < itemNames.size(); i++) {
            String itemId = itemIds.get(i);
            String itemName = itemNames.get(i);
            items.add(new LabelPair(itemId, itemName));
        }
        RecyclerView recyclerView = findViewById(R.id.rcvSelectSettings);
        recyclerView.setAdapter(new SettingItemAdapter(this, items, this, 3));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setOnMenuItemClickListener(new MenuCallback(12,
                this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_settings_radio);

        // After recreation the fields are set by onRestoreInstanceState, which runs after onStart,
        // and that call rebuilds the list.
        if (savedInstanceState == null) {

            Bundle extras = getIntent().getExtras();
            title = extras.getString("title");
            selectedPosition = extras.getString(SETTING_POSITION);

            itemNames = extras.getStringArrayList(SETTING_ITEMS);
            itemIds = extras.getStringArrayList(SETTING_ITEMS_ID);
        }

        AdManager.loadBanner(this.getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
        setupList();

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
        selectedPosition = savedInstanceState.getString(SelectSettingRadioActivity.SETTING_POSITION);

        itemNames = savedInstanceState.getStringArrayList(SelectSettingRadioActivity.SETTING_ITEMS);
        itemIds = savedInstanceState.getStringArrayList(SelectSettingRadioActivity.SETTING_ITEMS_ID);
        setupList();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString(SETTING_POSITION, selectedPosition);
        // The lists are copied into new ArrayList instances, so the saved state is a snapshot.
        outState.putStringArrayList(SETTING_ITEMS, new ArrayList<>(itemNames));
        outState.putStringArrayList(SETTING_ITEMS_ID, new ArrayList<>(itemIds));
    }


}
