package app.wallpaper.ui;

import android.app.Activity;

import app.clock.CheckSettingItem;
import br.com.brarolor.wallpaperclock.activity.BatterySettingActivity;
import settings.SettingsStore;

/**
 * Checkbox row on the battery screen; mode 0 toggles "battery_show" and any other mode toggles
 * "battery_status_show".
 */
public final class BatteryToggleItem extends CheckSettingItem {
    public final BatterySettingActivity activity;
    public final int mode;

    public BatteryToggleItem(BatterySettingActivity context,
                             String title,
                             String subtitle,
                             Boolean checked,
                             int mode) {
        super(title, subtitle, checked);
        this.mode = mode;
        this.activity = context;
    }

    @Override
    public final void onClick() {
        BatterySettingActivity host = this.activity;
        if (mode != 0) {
            // The row is this item, so the value saved below is the flipped one.
            host.showStatusItem.checked = !this.checked;
            SettingsStore.getInstance(host.getApplicationContext()).putBoolean("battery_status_show", this.checked);
            // Calling onActivityResult with request 0 and RESULT_CANCELED makes the host refresh
            // its preview and list.
            host.onActivityResult(0, Activity.RESULT_CANCELED, null);
        } else {
            host.showItem.checked = !this.checked;
            SettingsStore.getInstance(host.getApplicationContext()).putBoolean("battery_show", this.checked);
            host.onActivityResult(0, Activity.RESULT_CANCELED, null);
        }

    }
}
