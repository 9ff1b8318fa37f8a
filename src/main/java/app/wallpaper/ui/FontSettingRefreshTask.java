/*
 * A Runnable that refreshes the font settings list by calling refresh on the activity's
 * settingsAdapter and then posting to its settingsView. Both action branches do the same thing, so
 * the action value does not change the result.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;

public final class FontSettingRefreshTask implements Runnable {
    public final int action;
    public final FontSettingActivity activity;

    public FontSettingRefreshTask(FontSettingActivity fontSettingActivity, int n) {
        this.action = n;
        this.activity = fontSettingActivity;
    }

    @Override
    public final void run() {
        FontSettingActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.settingsAdapter.refresh();
                activity.settingsView.post(null);
                return;
            }
            default: {
                activity.settingsAdapter.refresh();
                activity.settingsView.post(null);
                return;
            }
        }
    }
}
