package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.components.SelectSettingColorBarActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

/**
 * Toolbar handler of the pickers, told apart by kind; kind 2 is the colour grid.
 */
public final class MenuActionHandler implements Toolbar.OnMenuItemClickListener {

    public final int kind;
    public final Object target;

    public MenuActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Confirm returns the selected colour with RESULT_OK; cancel finishes with no result
        // set. Other items are not handled.
        if (itemId == R.id.action_confirm) {
            Intent intent = new Intent();
            // The colour is put as an int under "color_select", so the receiver must read it back
            // as an int.
            intent.putExtra("color_select", (int) ((SelectSettingColorBarActivity) this.target).selectedColor);
            ((SelectSettingColorBarActivity) this.target).setResult(Activity.RESULT_OK, intent);
        } else if (itemId != R.id.action_cancel) {
            // False leaves the item to any other handler and keeps the picker open.
            return false;
        }
        ((SelectSettingColorBarActivity) this.target).finish();
        return true;
    }
}
