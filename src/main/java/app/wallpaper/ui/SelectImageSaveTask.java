/*
 * Runs the steps around saving a chosen image on the image picker screen, selected by the action
 * value. Action 0 runs on the executor: it waits one second and writes the activity's portrait,
 * thumbnail and landscape JPEG streams into the private "images" directory. On failure it stores
 * the error text in pendingPath, and in either case it posts action 1 to mainHandler. Action 1, on
 * the main thread, either shows that error and restores the controls or finishes the activity. Any
 * other action puts the portrait and landscape bitmaps into the previews, restores the controls
 * and shows an error dialog when pendingPath holds one.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import br.com.brarolor.wallpaperclock.activity.SelectImageActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public final class SelectImageSaveTask implements Runnable {
    /**
     * 0 for the background save, 1 for reporting its result, and any other value for showing the
     * loaded previews.
     */
    public final int action;
    public final SelectImageActivity activity;

    public SelectImageSaveTask(SelectImageActivity selectImageActivity, int n) {
        this.action = n;
        this.activity = selectImageActivity;
    }

    @Override
    public final void run() {
        SelectImageActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                try {
                    TimeUnit.SECONDS.sleep(1L);
                    // Set to null before the writes; the catch below is the only step in this run
                    // that sets it again, with the error text.
                    activity.setPendingPath(null);
                    byte[] portrait = activity.portraitStream.toByteArray();
                    File dir = activity.getApplicationContext().getDir("images", Context.MODE_PRIVATE);
                    File portraitFile = new File(dir.getAbsolutePath() + "/image_port.jpg");
                    // The fixed names mean each save replaces the earlier image_port, image_low
                    // and image_land files; createNewFile leaves an existing file in place and the
                    // stream rewrites it.
                    portraitFile.createNewFile();
                    try (FileOutputStream portraitOut = new FileOutputStream(portraitFile)) {
                        portraitOut.write(portrait);
                        portraitOut.flush();
                    }
                    // The files are written in the order portrait, thumbnail, landscape; an
                    // exception stops the sequence, so the later files are not rewritten.
                    byte[] thumbnail = activity.thumbnailStream.toByteArray();
                    File thumbnailFile = new File(dir.getAbsolutePath() + "/image_low.jpg");
                    thumbnailFile.createNewFile();
                    try (FileOutputStream thumbnailOut = new FileOutputStream(thumbnailFile)) {
                        thumbnailOut.write(thumbnail);
                        thumbnailOut.flush();
                    }
                    byte[] landscape = activity.landscapeStream.toByteArray();
                    File landscapeFile = new File(dir.getAbsolutePath() + "/image_land.jpg");
                    landscapeFile.createNewFile();
                    try (FileOutputStream landscapeOut = new FileOutputStream(landscapeFile)) {
                        landscapeOut.write(landscape);
                        landscapeOut.flush();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Log.i("SAVE_IMAGE", "Error", exception);
                    // The error text is stored as pendingPath and read back when the result is
                    // reported.
                    activity.setPendingPath(activity.getString(R.string.image_error_save));
                }
                // Report the result on the main thread
                activity.mainHandler.post(new SelectImageSaveTask(activity, 1));
                return;
            }
            case 1: {
                // A null portraitPreview skips all reporting and leaves the screen as it is.
                if (activity.portraitPreview != null) {
                    // When an error is present, the controls come back, the dialog is shown and
                    // the screen stays open. With no error, the activity finishes.
                    if (activity.pendingPath.isPresent()) {
                        activity.loadProgress.setVisibility(View.GONE);
                        activity.imagesScroll.setVisibility(View.VISIBLE);
                        activity.toolbar.setVisibility(View.VISIBLE);
                        activity.openButton.setVisibility(View.VISIBLE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setIcon(R.drawable.baseline_error_outline_24)
                                .setTitle(activity.getString(R.string.image_error))
                                .setMessage((CharSequence) activity.pendingPath.get())
                                .setPositiveButton(activity.getString(R.string.ok), new SelectImageDialogListener(1));
                        builder.create();
                        builder.show();
                        // The warning text replaces the saving text set when confirm was pressed,
                        // so the user can try again.
                        activity.warningText.setText(R.string.image_warning);
                    } else {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                // Reached for any action other than 0 and 1: the previews get the portrait and
                // landscape bitmaps held by the activity.
                ImageView portraitPreview = activity.portraitPreview;
                if (portraitPreview != null) {
                    portraitPreview.setImageBitmap(activity.portraitBitmap);
                    activity.landscapePreview.setImageBitmap(activity.landscapeBitmap);
                    activity.loadProgress.setVisibility(View.GONE);
                    activity.imagesScroll.setVisibility(View.VISIBLE);
                    activity.toolbar.setVisibility(View.VISIBLE);
                    activity.openButton.setVisibility(View.VISIBLE);
                    // The controls and warning text come back before the optional error dialog, so
                    // the screen is usable once the dialog closes.
                    activity.warningText.setText(R.string.image_warning);
                    // An error left in pendingPath is shown with the same dialog as a save error,
                    // but here the screen stays on the previews.
                    if (activity.pendingPath.isPresent()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setIcon(R.drawable.baseline_error_outline_24)
                                .setTitle(activity.getString(R.string.image_error))
                                .setMessage((CharSequence) activity.pendingPath.get())
                                .setPositiveButton(activity.getString(R.string.ok), new SelectImageDialogListener(0));
                        builder.create();
                        builder.show();
                    }
                }
                return;
            }
        }
    }
}
