/*
 * Runnable that refreshes the battery settings list: it calls refresh on the host's adapter and
 * then posts to the host's list view. Every mode value leads to the same two steps, so mode does
 * not change the result.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.BatterySettingActivity;

public final class BatterySettingRefreshTask implements Runnable {
    public final BatterySettingActivity activity;
    public final int mode;

    public BatterySettingRefreshTask(BatterySettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BatterySettingActivity host = this.activity;
        if (this.mode != 0) {
            host.settingsAdapter.refresh();
            host.settingsList.post(null);
        } else {
            host.settingsAdapter.refresh();
            host.settingsList.post(null);
        }

    }
}
