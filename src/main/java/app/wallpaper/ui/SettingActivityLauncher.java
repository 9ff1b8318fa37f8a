/*
 * Settings-list item on the main screen that opens one sub-screen when tapped. The target index
 * picks the screen: 0 model, 1 favorites, 2 background, 3 image, 4 block, 5 font, 6 date, 7 time,
 * and any other value battery. Each intent is built with the application context but started from
 * MainSettingActivity, so the new screen opens on top of the main settings screen.
 */
package app.wallpaper.ui;

import android.content.Intent;

import br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivity;
import br.com.brarolor.wallpaperclock.activity.BatterySettingActivity;
import br.com.brarolor.wallpaperclock.activity.BlockSettingActivity;
import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;
import br.com.brarolor.wallpaperclock.activity.FavoriteSettingActivity;
import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;
import br.com.brarolor.wallpaperclock.activity.ImageSettingActivity;
import br.com.brarolor.wallpaperclock.activity.MainSettingActivity;
import br.com.brarolor.wallpaperclock.activity.ModelSettingActivity;
import br.com.brarolor.wallpaperclock.activity.TimeSettingActivity;

import app.clock.TextSettingItem;

public final class SettingActivityLauncher extends TextSettingItem {
    /**
     * Set once at construction; every value outside 0 to 7, negatives included, opens the battery
     * screen.
     */
    public final int target;
    public final MainSettingActivity activity;

    public SettingActivityLauncher(MainSettingActivity mainSettingActivity, String title, String subtitle, int target) {
        super(title, subtitle);
        this.target = target;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onClick() {
        // Each case returns right after starting its activity, so exactly one screen opens per
        // click.
        switch (this.target) {
            case 0:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), ModelSettingActivity.class));
                return;
            case 1:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), FavoriteSettingActivity.class));
                return;
            case 2:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), BackgroundSettingActivity.class));
                return;
            case 3:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), ImageSettingActivity.class));
                return;
            case 4:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), BlockSettingActivity.class));
                return;
            case 5:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), FontSettingActivity.class));
                return;
            case 6:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), DateSettingActivity.class));
                return;
            case 7:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), TimeSettingActivity.class));
                return;
            // Because the battery screen is the default, a new screen needs its own numbered case;
            // otherwise its index would open battery settings.
            default:
                this.activity.startActivity(
                        new Intent(this.activity.getApplicationContext(), BatterySettingActivity.class));
                return;
        }
    }
}
