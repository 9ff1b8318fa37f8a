/*
 * Handles two buttons on the main settings screen, chosen by mode. Mode 0 saves the activity's
 * current preview bitmap as a JPEG favorite in the app's private "favorite" directory and records
 * its timestamp in SettingsStore. When the activity is not in production, it also writes a copy
 * and a text list of all favorites to Downloads/wallclock. An alert reports the outcome. Any other
 * mode asks the system to open the live wallpaper screen for MyWallpaperService, falling back
 * first to the general chooser and then to a device-specific action.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import br.com.brarolor.wallpaperclock.activity.MainSettingActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import settings.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class MainSettingClickListener implements View.OnClickListener {
    /**
     * 0 selects saving a favorite; every other value selects opening the wallpaper picker.
     */
    public final int mode;
    public final MainSettingActivity activity;

    public MainSettingClickListener(MainSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainSettingActivity activity = this.activity;
                // The timestamp is read once and used both as the JPEG file name and as the
                // favorite id stored in SettingsStore, which ties each file to its list entry.
                long currentTimeMillis = System.currentTimeMillis();
                // When external storage is not mounted, the click does nothing, not even showing a
                // dialog.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    ArrayList favorites = SettingsStore.getInstance(activity.getApplicationContext())
                            .getFavorites();
                    // In production a save goes ahead only while fewer than 2 favorites are
                    // stored; with 2 already saved, the "not added" dialog shows instead. Outside
                    // production there is no limit.
                    if (!activity.isProd || favorites.size() < 2) {
                        File dir = activity.getApplicationContext().getDir("favorite", Context.MODE_PRIVATE);
                        // For example, a timestamp of 12345 writes 12345.jpg inside the private
                        // favorite directory.
                        File favoriteFile = new File(dir.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                        try {
                            favoriteFile.createNewFile();
                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            // The whole JPEG is encoded into memory at quality 50 before anything
                            // is written to the file.
                            activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50,
                                    byteStream);
                            byte[] bytes = byteStream.toByteArray();
                            // try-with-resources closes the stream even when write throws, and
                            // that exception still reaches the catch below.
                            try (FileOutputStream outputStream = new FileOutputStream(favoriteFile)) {
                                outputStream.write(bytes);
                                outputStream.flush();
                            }
                            // The favorite id is recorded only after the bytes are written, so a
                            // failed write adds no list entry.
                            SettingsStore.getInstance(activity.getApplicationContext())
                                    .addFavorite(currentTimeMillis);
                        } catch (Exception e) {
                            // Any failure in the private save shows the error dialog and returns,
                            // so neither the export nor the success dialog runs.
                            e.printStackTrace();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage(activity.getString(R.string.image_error_save))
                                    .setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(0));
                            builder.create();
                            builder.show();
                            return;
                        }
                        // Outside production, also export a copy and the favorites list to Downloads/wallclock
                        if (!activity.isProd) {
                            File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                            File exportDir = new File(publicDirectory.getAbsolutePath() + "/" + "wallclock");
                            // This list is read after the private save's addFavorite, so the exported
                            // list includes this save.
                            ArrayList exportFavorites = SettingsStore.getInstance(activity.getApplicationContext())
                                    .getFavorites();
                            try {
                                if (!exportDir.exists()) {
                                    exportDir.mkdir();
                                }
                                File exportFile = new File(
                                        exportDir.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                                // The exported copy is encoded again with the same settings and
                                // uses the same timestamp name as the private file.
                                exportFile.createNewFile();
                                ByteArrayOutputStream exportByteStream = new ByteArrayOutputStream();
                                activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50,
                                        exportByteStream);
                                byte[] exportBytes = exportByteStream.toByteArray();
                                try (FileOutputStream exportStream = new FileOutputStream(exportFile)) {
                                    exportStream.write(exportBytes);
                                    exportStream.flush();
                                }
                                File mappedFile = new File(exportDir.getAbsolutePath() + "/" + "mapped.txt");
                                exportDir.delete();
                                exportDir.createNewFile();
                                // mapped.txt gets one favorite id per line in the order
                                // getFavorites returns them; ids 111 and 222 produce "111\n222\n".
                                StringBuilder sb = new StringBuilder();
                                Iterator it = exportFavorites.iterator();
                                while (it.hasNext()) {
                                    sb.append(((String) it.next()) + "\n");
                                }
                                // A failure while writing mapped.txt is only printed, and the
                                // finally block still closes the stream; the exported JPEG written
                                // earlier stays in place.
                                FileOutputStream mappedStream = null;
                                try {
                                    mappedStream = new FileOutputStream(mappedFile);
                                    // getBytes without an argument encodes with the platform
                                    // default charset.
                                    mappedStream.write(sb.toString().getBytes());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (mappedStream != null) {
                                        try {
                                            mappedStream.close();
                                        } catch (IOException closeError) {
                                            closeError.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure in the export step is printed and does not stop the
                                // flow.
                                e.printStackTrace();
                            }
                        }
                        // The success dialog is shown even when the export threw an exception, because
                        // those failures are only printed.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getString(R.string.added_favorite))
                                .setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(1));
                        builder.create();
                        builder.show();
                    } else {
                        // Reached only in production when two or more favorites are already
                        // stored.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(activity.getString(R.string.not_added_favorite))
                                .setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(0));
                        builder.create();
                        builder.show();
                    }
                }
                return;
            default:
                // Tries three ways in turn to reach a live wallpaper screen; each step runs only
                // if the one before it found no activity to handle its intent.
                MainSettingActivity settingActivity = this.activity;
                try {
                    // The component points at this app's wallpaper service, so the system screen
                    // opens directly on its preview.
                    ComponentName componentName = new ComponentName(settingActivity.getApplicationContext(),
                            MyWallpaperService.class);
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
                    settingActivity.startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    // Fallback: the generic live wallpaper chooser, where the user has to find the
                    // service.
                    try {
                        settingActivity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
                    } catch (ActivityNotFoundException chooserNotFound) {
                        try {
                            // Last fallback: a device-specific change-wallpaper action. If nothing
                            // handles it either, the click has no visible effect.
                            Intent nookIntent = new Intent();
                            nookIntent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            settingActivity.startActivity(nookIntent);
                        } catch (ActivityNotFoundException nookNotFound) {
                        }
                    }
                }
                return;
        }
    }
}
