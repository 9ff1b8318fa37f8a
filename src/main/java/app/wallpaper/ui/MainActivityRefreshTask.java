/*
 * Runnable that refreshes the main settings list. It notifies the settings adapter that the data
 * changed and then posts to the list view. Kind is stored, but both branches run the same two
 * steps.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.MainBaseActivity;

    public final class MainActivityRefreshTask implements Runnable {
        public final int kind;
        public final MainBaseActivity activity;

        public MainActivityRefreshTask(MainBaseActivity mainBaseActivity, int i) {
            this.kind = i;
            this.activity = mainBaseActivity;
        }

        @Override
        public final void run() {
            switch (this.kind) {
                case 0:
                    this.activity.settingsAdapter.notifyDataSetChanged();
                    this.activity.settingsList.post(null);
                    return;
                default:
                    this.activity.settingsAdapter.notifyDataSetChanged();
                    this.activity.settingsList.post(null);
                    return;
            }
        }
    }
