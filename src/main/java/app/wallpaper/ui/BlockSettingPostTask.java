/*
 * Runnable that refreshes the block settings screen. It tells the activity's settings adapter that
 * its data changed and then posts to the settings list.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.BlockSettingActivity;

    public final class BlockSettingPostTask implements Runnable {
        /**
         * Kind is stored but does not change behaviour, because 0 and every other value reach
         * identical code.
         */
        public final int kind;
        public final BlockSettingActivity binding;

        public BlockSettingPostTask(BlockSettingActivity blockSettingActivity, int i) {
            this.kind = i;
            this.binding = blockSettingActivity;
        }

        @Override
        public final void run() {
            switch (this.kind) {
                case 0: {
                    this.binding.settingsAdapter.notifyDataSetChanged();
                    this.binding.settingsList.post(null);
                    return;
                }
                default: {
                    this.binding.settingsAdapter.notifyDataSetChanged();
                    this.binding.settingsList.post(null);
                    return;
                }
            }
        }
    }
