package menu;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.components.SelectSettingSeekActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

/**
 * Toolbar handler of the pickers, told apart by kind; kind 9 is the seek bar.
 */
public final class MenuClickDispatcher implements Toolbar.OnMenuItemClickListener {

    public final int kind;
    public final Object target;

    public MenuClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Confirm returns the value in real units (the activity holds steps) with RESULT_OK;
        // cancel finishes with no result set. Other items are not handled.
        if (itemId == R.id.action_confirm) {
            Intent intent = new Intent();
            SelectSettingSeekActivity activity = (SelectSettingSeekActivity) this.target;
            // int product of steps and step size, e.g. 5 steps of 5 sends 25.
            intent.putExtra("progress", activity.progress * activity.reason);
            ((SelectSettingSeekActivity) this.target).setResult(Activity.RESULT_OK, intent);
        } else if (itemId != R.id.action_cancel) {
            // False leaves the item to any other handler and keeps the picker open.
            return false;
        }
        ((SelectSettingSeekActivity) this.target).finish();
        return true;
    }
}
