/*
 * A checkbox row on the background settings screen that flips its own checked state, saves the new
 * value to SettingsStore and asks the activity to refresh. Action 0 drives the "background_show"
 * key, and any other action drives the "background_color_secondary_enable" key.
 */
package app.wallpaper.ui;

import android.app.Activity;

import br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivity;

import app.clock.CheckSettingItem;
import settings.SettingsStore;

public final class BackgroundToggleAction
extends CheckSettingItem {
    public final int action;
    public final BackgroundSettingActivity activity;

    public BackgroundToggleAction(BackgroundSettingActivity backgroundSettingActivity, String title, String subtitle, Boolean checked, int action) {
        super(title, subtitle, checked);
        this.action = action;
        this.activity = backgroundSettingActivity;
    }

    @Override
    public final void onClick() {
        BackgroundSettingActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // The flag is flipped before it is stored, so the saved value always matches what
                // the row now shows.
                checked = !checked;
                SettingsStore.getInstance(activity.getApplicationContext()).putBoolean("background_show", checked);
                // Calls onActivityResult with request 0, RESULT_CANCELED and no data, so the screen
                // refreshes without any real result.
                activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
                return;
            default:
                checked = !checked;
                // Same order as above, for the secondary colour switch.
                SettingsStore.getInstance(activity.getApplicationContext()).putBoolean("background_color_secondary_enable", checked);
                activity.onActivityResult(0, Activity.RESULT_CANCELED, null);
                return;
        }
    }
}
