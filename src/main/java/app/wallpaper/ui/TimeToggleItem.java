/*
 * A checkbox row on the time settings screen that toggles whether the time or the AM/PM marker is
 * shown. It stores the choice as a boolean and then calls the activity's result handler.
 */
package app.wallpaper.ui;

import android.app.Activity;

import br.com.brarolor.wallpaperclock.activity.TimeSettingActivity;

import app.clock.CheckSettingItem;
import settings.SettingsStore;

public final class TimeToggleItem extends CheckSettingItem {

    public final int kind;
    public final TimeSettingActivity activity;

    public TimeToggleItem(TimeSettingActivity activity, String label, String fontName, Boolean value, int kind) {
        super(label, fontName, value);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        TimeSettingActivity timeSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The activity's item is set to the inverse of this item's state before
                // this.checked is saved under time_show. The other kind uses ampmItem and
                // time_am_pm_show instead.
                timeSettingActivity.showTimeItem.checked = !this.checked;
                SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).putBoolean("time_show", this.checked);
                // Request code 0 with RESULT_CANCELED and null data runs the activity's result
                // handler in place, without any returned intent.
                timeSettingActivity.onActivityResult(0, Activity.RESULT_CANCELED, null);
                return;
            default:
                timeSettingActivity.ampmItem.checked = !this.checked;
                SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).putBoolean("time_am_pm_show", this.checked);
                timeSettingActivity.onActivityResult(0, Activity.RESULT_CANCELED, null);
                return;
        }
    }
}
