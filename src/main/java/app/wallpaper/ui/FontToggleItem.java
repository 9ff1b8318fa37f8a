/*
 * A checkbox row on the font settings screen that toggles either the secondary font color or the
 * font banner. It saves the state under a boolean key and then calls the activity's result handler
 * directly.
 */
package app.wallpaper.ui;

import android.app.Activity;

import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;

import app.clock.CheckSettingItem;
import settings.SettingsStore;

public final class FontToggleItem extends CheckSettingItem {

    public final int kind;
    public final FontSettingActivity activity;

    public FontToggleItem(FontSettingActivity activity, String label, String subtitle, Boolean value, int kind) {
        super(label, subtitle, value);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        FontSettingActivity fontSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The activity's switch gets the inverse of this item's state, and then this
                // item's checked value is written. The key is font_color_secondary_enable for kind
                // 0 and font_banner_show otherwise.
                fontSettingActivity.secondaryColorSwitch.checked = !this.checked;
                SettingsStore.getInstance(fontSettingActivity.getApplicationContext()).putBoolean("font_color_secondary_enable", this.checked);
                // Calling onActivityResult with request code 0, RESULT_CANCELED and no data reuses
                // the activity's result path without starting another screen.
                fontSettingActivity.onActivityResult(0, Activity.RESULT_CANCELED, null);
                return;
            default:
                fontSettingActivity.bannerSwitch.checked = !this.checked;
                SettingsStore.getInstance(fontSettingActivity.getApplicationContext()).putBoolean("font_banner_show", this.checked);
                fontSettingActivity.onActivityResult(0, Activity.RESULT_CANCELED, null);
                return;
        }
    }
}
