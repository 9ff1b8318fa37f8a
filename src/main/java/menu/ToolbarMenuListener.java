package menu;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.components.SelectSettingBlockImageActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

/**
 * Toolbar handler of the pickers, told apart by kind; kind 8 is the block image grid.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    public final int kind;
    public final Object target;

    public ToolbarMenuListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Confirm returns the selected image name with RESULT_OK; cancel finishes with no result
        // set. Other items are not handled.
        if (itemId == R.id.action_confirm) {
            Intent intent = new Intent();
            // selectedImage is sent as it stands when the item is tapped.
            intent.putExtra("image_select", ((SelectSettingBlockImageActivity) this.target).selectedImage);
            ((SelectSettingBlockImageActivity) this.target).setResult(Activity.RESULT_OK, intent);
        } else if (itemId != R.id.action_cancel) {
            // False leaves the item to any other handler and keeps the picker open.
            return false;
        }
        ((SelectSettingBlockImageActivity) this.target).finish();
        return true;
    }
}
