/*
 * Click handler for the date settings screen, with two actions chosen by kind. Kind 0 saves the
 * activity's preview bitmap as a JPEG favourite in app-private storage, records its timestamp in
 * SettingsStore and reports the outcome in a dialog. Outside production, kind 0 also exports a
 * copy and a list of favourite names under Downloads. Any other kind opens the system live
 * wallpaper screen for this app's wallpaper service, falling back through two broader intents when
 * no activity handles the one before.
 */
package app.wallpaper.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import br.com.brarolor.wallpaperclock.activity.DateSettingActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;
import settings.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class DateSettingClickListener implements View.OnClickListener {
    
    public final DateSettingActivity activity;
    /**
     * 0 saves a favourite; any other value opens the wallpaper picker.
     */
    public final int kind;

    public DateSettingClickListener(DateSettingActivity dateSettingActivity, int i) {
        this.kind = i;
        this.activity = dateSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DateSettingActivity dateSettingActivity = this.activity;
                dateSettingActivity.getClass();
                // One timestamp serves as both the file name and the id stored in the favourites
                // list, so the image at favorite/<millis>.jpg can be found from its stored entry.
                long currentTimeMillis = System.currentTimeMillis();
                // The save runs only when the external storage state is "mounted". Otherwise the
                // click returns with no dialog, even though the main copy is written to
                // app-private storage.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    ArrayList favorites = SettingsStore.getInstance(dateSettingActivity.getApplicationContext()).getFavorites();
                    // In production the list is capped: with two or more favourites already
                    // stored, a dialog says the favourite was not added and nothing is written.
                    // Outside production there is no cap.
                    if (dateSettingActivity.production && favorites.size() >= 2) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(dateSettingActivity);
                        builder.setMessage(dateSettingActivity.getString(R.string.not_added_favorite)).setPositiveButton(dateSettingActivity.getString(R.string.ok), new NoOpDialogListener(1));
                        builder.create();
                        builder.show();
                        return;
                    }
                    // getDir creates the private "favorite" directory when needed, so no existence
                    // check is made first.
                    File dir = dateSettingActivity.getApplicationContext().getDir("favorite", DateSettingActivity.MODE_PRIVATE);
                    File file = new File(dir.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                    try {
                        // The bitmap is compressed into memory and then written in one call.
                        // addFavorite runs only after that write finishes, so a failed write
                        // leaves no stored entry for this timestamp.
                        file.createNewFile();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // JPEG quality 50 is used. Any failure is printed and reported in a
                        // dialog instead of the "added" one.
                        dateSettingActivity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        // Try-with-resources closes the stream even when write throws, and the
                        // exception still reaches the catch below.
                        try (FileOutputStream imageOut = new FileOutputStream(file)) {
                            imageOut.write(byteArray);
                            imageOut.flush();
                        }
                        SettingsStore.getInstance(dateSettingActivity.getApplicationContext()).addFavorite(currentTimeMillis);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(dateSettingActivity);
                        builder.setMessage(dateSettingActivity.getString(R.string.image_error_save)).setPositiveButton(dateSettingActivity.getString(R.string.ok), new NoOpDialogListener(1));
                        builder.create();
                        builder.show();
                        return;
                    }
                    // Outside production, also copies the image to Downloads and writes the favorites list beside it.
                    if (!dateSettingActivity.production) {
                        // The export goes to a "wallclock" folder under Downloads, created with
                        // mkdir when absent.
                        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File exportDir = new File(externalStoragePublicDirectory.getAbsolutePath() + "/wallclock");
                        // This list is read after addFavorite above, so it already includes the
                        // new timestamp.
                        ArrayList<String> favoriteNames = SettingsStore.getInstance(dateSettingActivity.getApplicationContext()).getFavorites();
                        try {
                            if (!exportDir.exists()) {
                                exportDir.mkdir();
                            }
                            File exportImage = new File(exportDir.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                            exportImage.createNewFile();
                            ByteArrayOutputStream exportBytes = new ByteArrayOutputStream();
                            // The bitmap is compressed a second time at the same quality rather
                            // than reusing the earlier byte array.
                            dateSettingActivity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, exportBytes);
                            byte[] exportData = exportBytes.toByteArray();
                            try (FileOutputStream exportOut = new FileOutputStream(exportImage)) {
                                exportOut.write(exportData);
                                exportOut.flush();
                            }
                            // mapped.txt lists one favourite name per line, taken from the list
                            // read above.
                            File mappingFile = new File(exportDir.getAbsolutePath() + "/mapped.txt");
                            exportDir.delete();
                            exportDir.createNewFile();
                            StringBuilder sb = new StringBuilder();
                            Iterator<String> it = favoriteNames.iterator();
                            while (it.hasNext()) {
                                sb.append(it.next() + "\n");
                            }
                            // The mapping stream is closed in finally, and both write and close
                            // failures are only printed. The outer catch also only prints, so
                            // export problems never stop the success dialog.
                            FileOutputStream fileOutputStream = null;
                            try {
                                fileOutputStream = new FileOutputStream(mappingFile);
                                fileOutputStream.write(sb.toString().getBytes());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This dialog is shown after a successful private save, whether or not the
                    // export ran or succeeded.
                    AlertDialog.Builder addedBuilder = new AlertDialog.Builder(dateSettingActivity);
                    addedBuilder.setMessage(dateSettingActivity.getString(R.string.added_favorite)).setPositiveButton(dateSettingActivity.getString(R.string.ok), new NoOpDialogListener(0));
                    addedBuilder.create();
                    addedBuilder.show();
                    return;
                }
                return;
            }
            default: {
                DateSettingActivity host = this.activity;
                host.getClass();
                // Tracks whether an earlier attempt launched, so each fallback runs only when
                // every attempt before it threw ActivityNotFoundException.
                boolean started = false;
                try {
                    ComponentName componentName = new ComponentName(host.getApplicationContext(), MyWallpaperService.class);
                    // First choice: the live wallpaper change screen, preselected with this app's
                    // MyWallpaperService component.
                    Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", componentName);
                    host.startActivity(intent);
                    started = true;
                } catch (ActivityNotFoundException ignored) {
                }
                if (!started) {
                    try {
                        // Second choice: the generic live wallpaper chooser, where the user has to
                        // find the wallpaper themselves.
                        host.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
                        started = true;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                if (started) {
                    return;
                }
                try {
                    // Last resort: a device-specific wallpaper action. If no activity handles that
                    // either, the click does nothing.
                    Intent nookIntent = new Intent();
                    nookIntent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    host.startActivity(nookIntent);
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            }
        }
    }
}
