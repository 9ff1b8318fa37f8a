package app.clock;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.ui.SettingItemAdapter;
import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioColorActivity;
import br.com.brarolor.wallpaperclock.components.SelectSettingRadioFontActivity;

/**
 * Row tap of the pickers, told apart by kind: 2 colour grid, 3 radio list, 4 colour list, 5 font
 * list. The tapped row becomes the activity's selection and the list is redrawn.
 */
public final class PickerRowClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int kind;
    public final SettingItemAdapter adapter;

    public PickerRowClickListener(RecyclerView.ViewHolder holder, int kind, SettingItemAdapter adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // While a row is being laid out or removed this is NO_POSITION (-1), and get then throws.
        Object item = adapter.items.get(holder.getAdapterPosition());
        // The kind must fit both the item type in adapter.items and the class of adapter.activity,
        // or the casts throw ClassCastException.
        switch (kind) {
            case 2:
                ((SelectSettingColorBarActivity) adapter.activity).selectedColor = ((ColorItem) item).color;
                break;
            case 3:
                ((SelectSettingRadioActivity) adapter.activity).selectedPosition = ((LabelPair) item).key;
                break;
            case 4:
                // Kept as "#RRGGBB", the form onCreate gives the incoming colour.
                ((SelectSettingRadioColorActivity) adapter.activity).selectedColor = ((StringHolder) item).text.replace("C_", "");
                break;
            // Any kind other than 2, 3 or 4 lands here and is taken as the font list.
            default:
                ((SelectSettingRadioFontActivity) adapter.activity).selectedPosition = ((StringPair) item).name.toLowerCase();
                break;
        }
        // Every row is bound again, so the newly picked row and the one it replaces are both
        // redrawn.
        adapter.notifyDataChanged();
    }
}
