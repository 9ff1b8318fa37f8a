/*
 * Runnable that refreshes DateSettingActivity's list after its data changes. Mode 0 and every
 * other mode value run the same steps: notify the adapter, then post to the recycler view.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;

public final class DateSettingRefreshRunnable implements Runnable {
    public final int mode;
    public final DateSettingActivity activity;

    public DateSettingRefreshRunnable(DateSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DateSettingActivity activity = this.activity;
                // notifyDataSetChanged makes the adapter rebind every visible row, so values
                // changed on the activity reach the screen.
                activity.adapter.notifyDataSetChanged();
                activity.recyclerView.post(null);
                return;
            default:
                DateSettingActivity settingActivity = this.activity;
                settingActivity.adapter.notifyDataSetChanged();
                settingActivity.recyclerView.post(null);
                return;
        }
    }
}
