/*
 * Stores an action value it never reads; onClick is empty, so the button just closes the dialog.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

public final class SelectImageDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public SelectImageDialogListener(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
