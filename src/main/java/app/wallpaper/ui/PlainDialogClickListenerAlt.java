package app.wallpaper.ui;

import android.content.DialogInterface;

/**
 * Positive-button listener whose mode argument is ignored.
 */
public final class PlainDialogClickListenerAlt implements DialogInterface.OnClickListener {
    public PlainDialogClickListenerAlt(int mode) {}

    // The dialog closes by itself; nothing else to do
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
