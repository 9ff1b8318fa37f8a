/*
 * A dialog button listener that ignores its constructor argument and does nothing on click, so the
 * dialog just closes as usual.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

public final class DialogResultListener implements DialogInterface.OnClickListener {

    public DialogResultListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
