/*
 * A runnable tied to the background settings screen that refreshes the screen's settings adapter
 * and then calls post on its settings list.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.BackgroundSettingActivity;

public final class BackgroundRefreshTask implements Runnable {

    public final int kind;
    public final BackgroundSettingActivity activity;

    public BackgroundRefreshTask(BackgroundSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BackgroundSettingActivity backgroundSettingActivity = this.activity;
        // Both branches run the same two steps, so the value of kind does not change what happens.
        switch (this.kind) {
            case 0:
                backgroundSettingActivity.settingsAdapter.refresh();
                backgroundSettingActivity.settingsList.post(null);
                return;
            default:
                backgroundSettingActivity.settingsAdapter.refresh();
                backgroundSettingActivity.settingsList.post(null);
                return;
        }
    }
}
