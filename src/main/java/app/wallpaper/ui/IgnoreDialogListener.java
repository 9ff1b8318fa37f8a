package app.wallpaper.ui;

import android.content.DialogInterface;

/**
 * Dialog listener that ignores the click and its constructor argument.
 */
public final class IgnoreDialogListener implements DialogInterface.OnClickListener {
    public IgnoreDialogListener(int n) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
