/*
 * Checkbox settings row shared by three settings screens, with the int field activity choosing
 * which one: 0 is the block screen, 1 the date screen, and any other value the image screen. A tap
 * casts target to that screen's activity and flips the screen's show item. It then stores this
 * row's checked state under block_show, date_show or image_show in SettingsStore. Last, it calls
 * the screen's onActivityResult with request 0, RESULT_CANCELED and no data.
 */
package app.wallpaper.ui;

import android.app.Activity;

import app.clock.CheckSettingItem;
import br.com.brarolor.wallpaperclock.activity.BlockSettingActivity;
import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;
import br.com.brarolor.wallpaperclock.activity.ImageSettingActivity;
import settings.SettingsStore;

public final class SettingToggleItem extends CheckSettingItem {
    public final int activity;
    public final tasks.ActivityHost target;

    public SettingToggleItem(tasks.ActivityHost target,
                             String title,
                             String subtitle,
                             Boolean checked,
                             int activity) {
        super(title, subtitle, checked);
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick() {
        switch (this.activity) {
            case 0: {
                // target must be the activity that matches the selector, or this cast throws
                // ClassCastException.
                BlockSettingActivity block = (BlockSettingActivity) target;
                // The store receives this row's own checked value, which is the flipped one only
                // when the host's showItem is this same object.
                block.showItem.checked = !this.checked;
                SettingsStore.getInstance(block.getApplicationContext()).putBoolean("block_show", this.checked);
                block.onActivityResult(0, Activity.RESULT_CANCELED, null);
                break;
            }
            case 1: {
                DateSettingActivity date = (DateSettingActivity) target;
                date.showSetting.checked = !this.checked;
                SettingsStore.getInstance(date.getApplicationContext()).putBoolean("date_show", this.checked);
                date.onActivityResult(0, Activity.RESULT_CANCELED, null);
                break;
            }
            default: {
                ImageSettingActivity image = (ImageSettingActivity) target;
                image.imageShowItem.checked = !this.checked;
                SettingsStore.getInstance(image.getApplicationContext()).putBoolean("image_show", this.checked);
                image.onActivityResult(0, Activity.RESULT_CANCELED, null);
            }
        }

    }
}
