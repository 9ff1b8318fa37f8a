package app.wallpaper.ui;

import android.content.DialogInterface;

/**
 * Positive-button listener whose mode argument is ignored.
 */
public final class PlainDialogClickListener implements DialogInterface.OnClickListener {
    public PlainDialogClickListener(int mode) {}

    // The dialog closes by itself; nothing else to do
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
