package app.wallpaper.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing. The mode argument is ignored.
 */
public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    public NoOpDialogListener2(int mode) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
