package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainSettingActivity;

/**
 * Refreshes the main settings list. Both modes do the same thing.
 */
public final class MainSettingRefreshRunnable implements Runnable {
    public final int mode;
    public final MainSettingActivity activity;

    public MainSettingRefreshRunnable(MainSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainSettingActivity activity = this.activity;
                activity.settingsAdapter.notifyDataSetChanged();
                // Posting null adds no work to the view's queue.
                activity.settingsList.post(null);
                return;
            default:
                MainSettingActivity settingActivity = this.activity;
                settingActivity.settingsAdapter.notifyDataSetChanged();
                settingActivity.settingsList.post(null);
                return;
        }
    }
}
