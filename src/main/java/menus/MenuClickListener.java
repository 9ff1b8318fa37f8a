package menus;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.activity.ModelSettingActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import settings.SettingsStore;

/**
 * Toolbar confirm and cancel of the model screen (kind 11): confirm stores the selected model's
 * settings and closes; cancel only closes.
 */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ModelSettingActivity activity = (ModelSettingActivity) this.target;
        int itemId = menuItem.getItemId();
        // The selected entry is "image;settings"; only the settings part is stored.
        if (itemId == R.id.action_confirm) {
            // mImageSetting must contain a ';', or index 1 is out of bounds. The limit 2 keeps any
            // later ';' in the settings part. The commit is synchronous, so the settings are
            // stored before finish.
            SettingsStore.getInstance(activity.getApplicationContext())
                    .applySettings(activity.mImageSetting.split(";", 2)[1]);
        } else if (itemId != R.id.action_cancel) {
            // False leaves the item to any other handler and keeps the screen open.
            return false;
        }
        activity.finish();
        return true;
    }
}
