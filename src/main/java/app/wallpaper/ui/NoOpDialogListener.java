/*
 * Does nothing on click and ignores its int, so a button using it only dismisses the dialog.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(int n) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
