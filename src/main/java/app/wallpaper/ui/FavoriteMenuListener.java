package app.wallpaper.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclock.activity.FavoriteSettingActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.util.List;

import settings.SettingsStore;

/**
 * Toolbar confirm and cancel of the favorite screen (kind 1): confirm stores the selected
 * favorite's settings and closes; cancel only closes.
 */
public final class FavoriteMenuListener implements Toolbar.OnMenuItemClickListener {
    public final Object target;
    public final int kind;
    public final List<FavoriteEntry> entries;

    public FavoriteMenuListener(Object target, int kind, List<FavoriteEntry> entries) {
        this.target = target;
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FavoriteSettingActivity activity = (FavoriteSettingActivity) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_confirm) {
            // With no tap yet, the first entry is the one the large preview shows.
            FavoriteEntry entry = activity.selectedItem != null ? activity.selectedItem
                    : (entries.isEmpty() ? null : entries.get(0));
            // The entry is "id;settings"; only the settings part is stored.
            if (entry != null) {
                // The value must contain a ';', or index 1 is out of bounds. The limit 2 leaves
                // any later ';' inside the settings part, e.g. "17;a=1" stores "a=1".
                SettingsStore.getInstance(activity.getApplicationContext())
                        .applySettings(entry.value.split(";", 2)[1]);
            }
        } else if (itemId != R.id.action_cancel) {
            // False leaves the item to any other handler and keeps the screen open.
            return false;
        }
        // applySettings commits synchronously, so the settings are stored before the screen
        // closes.
        activity.finish();
        return true;
    }
}
