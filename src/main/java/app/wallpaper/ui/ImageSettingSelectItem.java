/*
 * Settings row on the image settings screen that, when tapped, starts SelectImageActivity from the
 * host for a result, so the chosen image returns to the host.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.Intent;

import app.clock.SettingItem;
import br.com.brarolor.wallpaperclock.activity.ImageSettingActivity;
import br.com.brarolor.wallpaperclock.activity.SelectImageActivity;

public final class ImageSettingSelectItem extends SettingItem {
    public final ImageSettingActivity activity;

    /**
     * title and imagePath are fields of SettingItem, assigned here after the implicit no-argument
     * super call.
     */
    public ImageSettingSelectItem(ImageSettingActivity activity, String title, String imagePath) {
        this.activity = activity;
        this.title = title;
        this.imagePath = imagePath;
    }

    @Override
    public final void onClick() {
        ImageSettingActivity host = this.activity;
        Context context = host.getApplicationContext();
        Intent intent = new Intent(context, SelectImageActivity.class);
        // The picked image comes back through onActivityResult with request code 1003
        host.startActivityForResult(intent, 1003);
    }
}
