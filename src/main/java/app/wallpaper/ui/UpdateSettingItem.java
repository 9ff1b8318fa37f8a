/*
 * Settings-list entry that uses its own update layout and, when clicked, calls the main activity's
 * onClickButtonUpdate with a null View. The title comes from the constructor and the subtitle is
 * left empty.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import app.clock.SettingItem;

public final class UpdateSettingItem extends SettingItem {
    public final MainBaseActivity activity;

    public UpdateSettingItem(MainBaseActivity mainBaseActivity, String str) {
        super();
        this.activity = mainBaseActivity;
        this.title = str;
        this.subtitle = "";
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.setting_item_update_value;
    }

    @Override
    public final void onClick() {
        this.activity.onClickButtonUpdate(null);
    }
}
