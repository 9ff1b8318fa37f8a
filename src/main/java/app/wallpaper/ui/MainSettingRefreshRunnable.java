/*
 * Runnable that refreshes MainSettingActivity's settings list after its data changes. Mode 0 and
 * every other mode value run the same steps: notify the adapter, then post to the recycler view.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainSettingActivity;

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
                // notifyDataSetChanged rebinds all visible rows, so updated values on the activity
                // appear on screen.
                activity.mAdapter.notifyDataSetChanged();
                activity.mRecyclerView.post(null);
                return;
            default:
                MainSettingActivity settingActivity = this.activity;
                settingActivity.mAdapter.notifyDataSetChanged();
                settingActivity.mRecyclerView.post(null);
                return;
        }
    }
}
