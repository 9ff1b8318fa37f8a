package app.wallpaper.ui;

import android.content.DialogInterface;

/**
 * A dialog button handler that does nothing, so the dialog simply closes. The int argument is
 * ignored.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
