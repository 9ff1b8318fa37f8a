package app.wallpaper.ui;

import android.content.DialogInterface;

public final class PlainDialogClickListenerB implements DialogInterface.OnClickListener {
    public PlainDialogClickListenerB(int mode) {}

    // The dialog closes by itself; nothing else to do
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
