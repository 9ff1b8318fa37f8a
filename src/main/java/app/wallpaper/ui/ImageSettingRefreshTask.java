/*
 * Runnable that refreshes the image settings list: it calls notifyDataSetChanged on the host's
 * adapter so the rows redraw, then posts to the host's settings view. Every mode value takes the
 * same two steps, so mode has no effect on the result.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.ImageSettingActivity;

public final class ImageSettingRefreshTask implements Runnable {
    public final ImageSettingActivity activity;
    public final int mode;

    public ImageSettingRefreshTask(ImageSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ImageSettingActivity host = this.activity;
        if (this.mode != 0) {
            host.settingsAdapter.notifyDataSetChanged();
            host.settingsView.post(null);
        } else {
            host.settingsAdapter.notifyDataSetChanged();
            host.settingsView.post(null);
        }

    }
}
