/*
 * Handles a tap on a button of the battery settings screen, and mode picks what the tap does. Any
 * non-zero mode opens a system screen for choosing MyWallpaperService as the live wallpaper. Mode
 * 0 saves the host's previewBitmap as a favorite JPEG and records it in the shared SettingsStore.
 * The save path reads the host's previewBitmap and isProduction fields, so a null bitmap ends in
 * the error dialog. Results reach the user only through AlertDialogs; errors are printed, not
 * thrown.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import br.com.brarolor.wallpaperclock.activity.BatterySettingActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import settings.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Each button gets its own instance, and the mode given at construction decides the behavior of
 * every click.
 */
public final class BatterySettingClickListener implements View.OnClickListener {
    public final BatterySettingActivity activity;
    /**
     * 0 selects the favorite save; any other value selects the wallpaper picker.
     */
    public final int mode;

    public BatterySettingClickListener(final BatterySettingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            BatterySettingActivity host = activity;
            // Open the live wallpaper preview, falling back to the generic and vendor choosers
            try {
                // The component names this app's wallpaper service, so the system opens straight
                // to its preview rather than to the general list.
                ComponentName component = new ComponentName(host.getApplicationContext(), MyWallpaperService.class);
                Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
                host.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Reached when nothing handles the direct preview action; the generic chooser
                // lists every live wallpaper and the user must find this one there.
                try {
                    host.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
                } catch (ActivityNotFoundException e1) {
                    try {
                        Intent nookIntent = new Intent();
                        nookIntent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                        host.startActivity(nookIntent);
                    } catch (ActivityNotFoundException e2) {
                        // When none of the three actions is handled, the tap ends with no dialog
                        // and no visible effect.
                        ;
                    }
                }
            }

        } else {
            BatterySettingActivity host = activity;
            // This millisecond timestamp names both JPEG files and is the value passed to
            // addFavorite, which links the stored record to its image.
            long timestamp = System.currentTimeMillis();
            // When external storage is not mounted, nothing is saved and no dialog is shown, even
            // though the first copy goes to internal app storage.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                ArrayList favorites = SettingsStore.getInstance(host.getApplicationContext()).getFavorites();
                // In production at most two favorites can be saved this way. With 0 or 1 stored
                // the save goes ahead; with 2 or more a refusal dialog appears and nothing is
                // written. Outside production there is no limit.
                if (host.isProduction && favorites.size() >= 2) {
                    AlertDialog.Builder builder = (new AlertDialog.Builder(host)).setMessage(host.getString(R.string.not_added_favorite));
                    String okText = host.getString(R.string.ok);
                    NoOpDialogListener listener = new NoOpDialogListener(0);
                    builder.setPositiveButton(okText, listener);
                    builder.create();
                    builder.show();
                } else {
                    // getDir creates the private "favorite" directory when it is missing, so the
                    // image lands in app-private storage.
                    File favoriteDir = host.getApplicationContext().getDir("favorite", Context.MODE_PRIVATE);
                    File favoriteFile = new File(favoriteDir.getAbsolutePath() + "/" + timestamp + ".jpg");
                    try {
                        // If a file with this name already exists, createNewFile returns false and
                        // the stream below overwrites it.
                        favoriteFile.createNewFile();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Quality 50 keeps the file small; the whole JPEG is built in memory
                        // before any byte reaches disk.
                        host.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                        byte[] data = bytes.toByteArray();
                        try (FileOutputStream out = new FileOutputStream(favoriteFile)) {
                            out.write(data);
                            out.flush();
                        }
                        // The favorite is recorded only after the write returned without error, so
                        // a failed write leaves no entry for a missing file.
                        SettingsStore.getInstance(host.getApplicationContext()).addFavorite(timestamp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertDialog.Builder builder = (new AlertDialog.Builder(host)).setMessage(host.getString(R.string.image_error_save));
                        String okText = host.getString(R.string.ok);
                        NoOpDialogListener listener = new NoOpDialogListener(0);
                        builder.setPositiveButton(okText, listener);
                        builder.create();
                        builder.show();
                        // Returning here skips both the export and the success dialog.
                        return;
                    }

                    // Also copy the image to Downloads/wallclock together with a list of the saved favorites
                    if (!host.isProduction) {
                        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File exportDir = new File(downloads.getAbsolutePath() + "/wallclock");
                        // This list is read after the private save recorded the timestamp, so
                        // mapped.txt lists the favorites as they were at that moment.
                        ArrayList savedFavorites = SettingsStore.getInstance(host.getApplicationContext()).getFavorites();

                        try {
                            // mkdir creates only the last directory level, so this depends on the
                            // public Downloads directory already existing; if it does not, the
                            // file creation below throws.
                            if (!exportDir.exists()) {
                                exportDir.mkdir();
                            }

                            File exportFile = new File(exportDir.getAbsolutePath() + "/" + timestamp + ".jpg");
                            exportFile.createNewFile();
                            ByteArrayOutputStream exportBytes = new ByteArrayOutputStream();
                            // The bitmap is compressed a second time with the same settings
                            // instead of reusing the bytes from the private save.
                            host.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, exportBytes);
                            byte[] exportData = exportBytes.toByteArray();
                            try (FileOutputStream exportOut = new FileOutputStream(exportFile)) {
                                exportOut.write(exportData);
                                exportOut.flush();
                            }
                            File mappingFile = new File(exportDir.getAbsolutePath() + "/mapped.txt");
                            exportDir.delete();
                            exportDir.createNewFile();
                            StringBuilder mapping = new StringBuilder();
                            Iterator iterator = savedFavorites.iterator();

                            // Each favorite becomes one line ending in a newline; an empty list
                            // gives an empty mapped.txt.
                            while (iterator.hasNext()) {
                                mapping.append((String) iterator.next() + "\n");
                            }

                            // The stream is closed in finally so it is released even when the
                            // write throws; failures here are only printed and the flow goes on to
                            // the success dialog.
                            FileOutputStream mappingOut = null;
                            try {
                                mappingOut = new FileOutputStream(mappingFile);
                                // getBytes encodes with the platform default charset.
                                mappingOut.write(mapping.toString().getBytes());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (mappingOut != null) {
                                    try {
                                        mappingOut.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The success dialog appears even when the export above failed, because
                    // those exceptions are only printed.
                    AlertDialog.Builder builder = (new AlertDialog.Builder(host)).setMessage(host.getString(R.string.added_favorite));
                    String okText = host.getString(R.string.ok);
                    // This listener is built with 1, while the refusal and error dialogs use 0.
                    NoOpDialogListener listener = new NoOpDialogListener(1);
                    builder.setPositiveButton(okText, listener);
                    builder.create();
                    builder.show();
                }
            }
        }
    }
}
