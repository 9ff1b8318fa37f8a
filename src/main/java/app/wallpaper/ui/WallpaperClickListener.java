/*
 * Handles two buttons on the time settings screen. Mode 0 saves the current preview bitmap as a
 * favorite: a JPEG named by the click time goes into the app's private favorite directory, and the
 * timestamp goes into the settings store. Outside production, a copy and a list of all favorites
 * are also written to the public Downloads folder. A dialog then reports the outcome. Any other
 * mode asks the system to let the user pick this app's live wallpaper service, trying three
 * intents in turn.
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

import settings.SettingsStore;
import br.com.brarolor.wallpaperclock.activity.TimeSettingActivity;
import br.com.brarolor.wallpaperclock.services.MyWallpaperService;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class WallpaperClickListener implements View.OnClickListener {

    /**
     * 0 saves a favorite, and any other value opens a wallpaper picker.
     */
    public final int mode;
    public final TimeSettingActivity activity;

    public WallpaperClickListener(TimeSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TimeSettingActivity timeSettingActivity = this.activity;
        switch (this.mode) {
            case 0:
                // One timestamp names both the private and the exported JPEG and is also the value
                // stored as the favorite, so the files and the stored entry share one key.
                long currentTimeMillis = System.currentTimeMillis();
                File mappedFile;
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    ArrayList favorites = SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).getFavorites();
                    AlertDialog.Builder positiveButton;
                    // Outside production there is no limit. In production a save is allowed only
                    // while fewer than two favorites exist: with 1 stored the save runs, and with
                    // 2 it is refused.
                    if (!timeSettingActivity.isProduction || favorites.size() < 2) {
                        // getDir creates the private favorite directory when it does not exist and
                        // returns it, so the path built below has a parent.
                        File dir = timeSettingActivity.getApplicationContext().getDir("favorite", Context.MODE_PRIVATE);
                        mappedFile = new File(dir.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                        try {
                            mappedFile.createNewFile();
                            ByteArrayOutputStream arr = new ByteArrayOutputStream();
                            // The bitmap is encoded as a JPEG at quality 50 entirely in memory
                            // before any byte reaches the file. The export below repeats the same
                            // encoding.
                            timeSettingActivity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, arr);
                            byte[] byteArray = arr.toByteArray();
                            try (FileOutputStream stream = new FileOutputStream(mappedFile)) {
                                stream.write(byteArray);
                                stream.flush();
                            }
                            // The favorite is recorded only after the write succeeds. Any
                            // exception skips it and shows a failure dialog instead.
                            SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).addFavorite(currentTimeMillis);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AlertDialog.Builder builder = new AlertDialog.Builder(timeSettingActivity);
                            // The error dialog gets a listener that does nothing. Returning here
                            // skips both the export and the success dialog.
                            positiveButton = builder.setMessage(timeSettingActivity.getString(R.string.image_error_save)).setPositiveButton(timeSettingActivity.getString(R.string.ok), new DialogResultListener(1));
                            positiveButton.create();
                            positiveButton.show();
                            return;
                        }
                        // Also export a copy and the favorites list to Downloads/wallclock
                        if (!timeSettingActivity.isProduction) {
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/wallclock");
                            // This list is read after the private save, so it already includes the
                            // new timestamp.
                            ArrayList favoriteList = SettingsStore.getInstance(timeSettingActivity.getApplicationContext()).getFavorites();
                            try {
                                // If the directory cannot be made, the createNewFile below throws
                                // and the outer catch only logs it.
                                if (!file.exists()) {
                                    file.mkdir();
                                }
                                File exportImage = new File(file.getAbsolutePath() + "/" + currentTimeMillis + ".jpg");
                                exportImage.createNewFile();
                                ByteArrayOutputStream exportBytes = new ByteArrayOutputStream();
                                timeSettingActivity.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, exportBytes);
                                byte[] exportData = exportBytes.toByteArray();
                                try (FileOutputStream exportOut = new FileOutputStream(exportImage)) {
                                    exportOut.write(exportData);
                                    exportOut.flush();
                                }
                                File mappingFile = new File(file.getAbsolutePath() + "/mapped.txt");
                                // This deletes and recreates the export directory path, not
                                // mapped.txt. mapped.txt is written afterwards through mappingFile.
                                file.delete();
                                file.createNewFile();
                                StringBuilder sb = new StringBuilder();
                                // Each favorite is cast to String and followed by a newline, so
                                // two stored favorites give two lines, each ending in a newline.
                                // getBytes then uses the platform default charset.
                                Iterator it = favoriteList.iterator();
                                while (it.hasNext()) {
                                    sb.append((String) it.next() + "\n");
                                }
                                FileOutputStream fileOutputStream = null;
                                // Failures writing mapped.txt are only logged, and the finally
                                // block closes the stream whenever it was opened.
                                try {
                                    fileOutputStream = new FileOutputStream(mappingFile);
                                    fileOutputStream.write(sb.toString().getBytes());
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                } finally {
                                    if (fileOutputStream != null) {
                                        try {
                                            fileOutputStream.close();
                                        } catch (IOException e3) {
                                            e3.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e4) {
                                // Export failures are logged and ignored. The favorite stays saved
                                // privately, and the success dialog below still appears.
                                e4.printStackTrace();
                            }
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(timeSettingActivity);
                        // Only the builder is set up here. It is created and shown after the
                        // if-else, once the save and any export have finished.
                        positiveButton = builder.setMessage(timeSettingActivity.getString(R.string.added_favorite)).setPositiveButton(timeSettingActivity.getString(R.string.ok), new DialogResultListener(0));
                    } else {
                        // Limit reached: the favorite is not saved
                        AlertDialog.Builder builder = new AlertDialog.Builder(timeSettingActivity);
                        // This branch shows its own dialog and returns, so the shared create and
                        // show below run only after a successful save.
                        positiveButton = builder.setMessage(timeSettingActivity.getString(R.string.not_added_favorite)).setPositiveButton(timeSettingActivity.getString(R.string.ok), new DialogResultListener(1));
                        positiveButton.create();
                        positiveButton.show();
                        return;
                    }
                    positiveButton.create();
                    positiveButton.show();
                    return;
                }
                // Reached when external storage is not mounted. The method returns without saving
                // or showing a dialog, even though the first copy would go to private storage.
                return;
            default:
                // Open the live wallpaper picker, falling back to generic choosers
                Intent intent;
                try {
                    // The component names this app's own wallpaper service, so the picker can open
                    // it directly.
                    ComponentName component = new ComponentName(timeSettingActivity.getApplicationContext(), MyWallpaperService.class);
                    intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
                    timeSettingActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e7) {
                    try {
                        // The general chooser lists all live wallpapers, leaving the user to find
                        // this one.
                        intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        timeSettingActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e8) {
                        try {
                            intent = new Intent();
                            // A custom action tried last. It is only reached when neither standard
                            // wallpaper intent has a handler.
                            intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
                            timeSettingActivity.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e9) {
                            // When none of the three intents has a handler, the click ends with no
                            // message to the user.
                            return;
                        }
                    }
                }
        }
    }
}
