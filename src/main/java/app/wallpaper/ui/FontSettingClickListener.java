/*
 * Backs the two buttons of the font settings screen: action 0 stores the current preview bitmap as
 * a favorite, and any other action launches a wallpaper picker. A favorite is a JPEG named after
 * the current time in milliseconds, written to the private "favorite" directory and then
 * registered with SettingsStore. When isProduction is false, a copy and a favorites list also go
 * to a "wallclock" folder inside public Downloads. The result is reported in an AlertDialog whose
 * OK button only dismisses it.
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

import br.com.brarolor.wallpaperclock.activity.FontSettingActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import settings.SettingsStore;

public final class FontSettingClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0 means store a favorite, and anything else means set the wallpaper.
     */
    public final int action;
    public final FontSettingActivity activity;

    public FontSettingClickListener(FontSettingActivity fontSettingActivity, int n) {
        this.action = n;
        this.activity = fontSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.storeFavorite();
                return;
            default:
                this.trySetWallpaper();
                return;
        }
    }

    private void storeFavorite() {
        // The same time value names the private file and the exported copy and becomes the stored
        // favorite; a value of 5000 yields 5000.jpg.
        long currentTimeMillis = System.currentTimeMillis();
        // Returns with no dialog and no write when external storage is not mounted.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            return;
        }
        ArrayList<String> favorites = SettingsStore.getInstance(activity.getApplicationContext()).getFavorites();
        AlertDialog.Builder builder;
        String message;
        NoOpDialogListener listener;
        // With the limit on, no more than two favorites are kept
        if (activity.isProduction && favorites.size() >= 2) {
            // For instance, two saved favorites with isProduction true lead here, so no file is
            // written and the refusal message is chosen; with isProduction false the count is
            // ignored.
            builder = new AlertDialog.Builder(activity);
            message = activity.getString(R.string.not_added_favorite);
            listener = new NoOpDialogListener(0);
        } else {
            // The JPEG at quality 50 is written here. If anything throws, the error is printed
            // and a failure dialog is shown instead.
            File dir = activity.getApplicationContext().getDir("favorite", Context.MODE_PRIVATE);
            File file = new File(dir.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
            try {
                // createNewFile leaves an existing file alone, and the stream opened below
                // truncates and rewrites it either way.
                file.createNewFile();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                byte[] bytes = stream.toByteArray();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                    out.flush();
                }
                // Registered only after the write completes, so a thrown write leaves the
                // favorites list unchanged.
                SettingsStore.getInstance(activity.getApplicationContext()).addFavorite(currentTimeMillis);
            } catch (Exception e) {
                e.printStackTrace();
                builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.image_error_save)).setPositiveButton(activity.getString(R.string.ok), new NoOpDialogListener(0));
                builder.create();
                builder.show();
                // The return also skips the public export.
                return;
            }
            if (!activity.isProduction) {
                // Also export the image and the favorites list to the public Downloads folder
                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File folder = new File(downloads.getAbsolutePath() + "/wallclock");
                // This list is read after the private save's addFavorite, so mapped.txt gets the
                // favorites as they stood at that moment.
                ArrayList<String> exported = SettingsStore.getInstance(activity.getApplicationContext()).getFavorites();
                try {
                    if (!folder.exists()) {
                        // The result of mkdir is ignored; if it fails, the createNewFile below
                        // throws and the outer catch prints it.
                        folder.mkdir();
                    }
                    File exportFile = new File(folder.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                    exportFile.createNewFile();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    activity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    byte[] bytes = stream.toByteArray();
                    try (FileOutputStream out = new FileOutputStream(exportFile)) {
                        out.write(bytes);
                        out.flush();
                    }
                    File mappingFile = new File(folder.getAbsolutePath() + "/mapped.txt");
                    folder.delete();
                    folder.createNewFile();
                    StringBuilder mapping = new StringBuilder();
                    // Builds the text with one entry per line, keeping the getFavorites order; an
                    // empty list gives an empty file.
                    for (String name : exported) {
                        mapping.append(name + "\n");
                    }
                    FileOutputStream mappingOut = null;
                    // The inner handler keeps a failed list write from reaching the outer catch,
                    // and the finally closes the stream whether or not the write worked.
                    try {
                        mappingOut = new FileOutputStream(mappingFile);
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
                    // Export errors are only printed; the private favorite already exists, so the
                    // success dialog is still shown.
                    e.printStackTrace();
                }
            }
            builder = new AlertDialog.Builder(activity);
            message = activity.getString(R.string.added_favorite);
            listener = new NoOpDialogListener(1);
        }
        // Shared tail for both branches: the message picked above is shown with an OK button whose
        // listener does nothing.
        builder.setMessage(message).setPositiveButton(activity.getString(R.string.ok), listener);
        builder.create();
        builder.show();
    }

    private void trySetWallpaper() {
        try {
            // Preferred route: the live-wallpaper change screen, with MyWallpaperService named as
            // the component to preselect.
            ComponentName name = new ComponentName(activity.getApplicationContext(), MyWallpaperService.class);
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", name);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Each step catches only ActivityNotFoundException, so any other exception from
            // startActivity leaves this method.
            try {
                // Second try: the generic chooser, which does not name this service.
                activity.startActivity(new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"));
            } catch (ActivityNotFoundException e1) {
                try {
                    Intent intent = new Intent();
                    // Third try: a custom action answered only by devices that register it.
                    intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    // No wallpaper picker available
                }
            }
        }
    }
}
