/*
 * Checks the background photo screen: the open button starts an ACTION_PICK intent, the picked
 * file is fed back and loaded, and confirm either writes three resized copies into the app's
 * images folder and finishes, or shows an error and gives the controls back. Oversized files are
 * refused at pick time. DecodingMedia replaces MediaStore.Images.Media.getBitmap for the whole
 * class, so the picked file's real pixels reach the activity. The package-visible await is shared
 * with ModelFavoriteTest.
 */
package br.com.brarolor.wallpaperclock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import settings.SettingsStore;

/**
 * The background photo: picked through the system picker, cropped, saved on confirm and drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SelectImageActivityTest.DecodingMedia.class)
public class SelectImageActivityTest {

    /** Robolectric answers a blank 100x100 here; the framework decodes the picked stream. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream is closed by try-with-resources; decodeStream returns null when the bytes
            // are not an image.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private SelectImageActivity activity;

    @Before
    public void start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
    }

    /** Runs main-thread work until done holds (background tasks post back to it). */
    static void await(BooleanSupplier done) throws Exception {
        // At most 300 rounds of 50 ms, about 15 seconds. The sleep lets background threads
        // progress, and idle() runs what they posted to the main thread.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(done.getAsBoolean());
    }

    /** Taps open and hands the picker's answer back through the activity's result registry. */
    private void pick(File file) throws Exception {
        activity.findViewById(R.id.btnOpen).performClick();
        // The open tap must have started an activity for result; its intent is taken here so the
        // answer can be routed back to it.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The progress view becoming GONE is the sign that loading has ended.
        await(() -> activity.loadProgress.getVisibility() == View.GONE);
    }

    private void assertSize(int width, int height, String name) {
        Bitmap saved = BitmapFactory.decodeFile(new File(activity.getDir("images", 0), name).getPath());
        // The file name is the failure message, so a wrong size tells which of the three files it
        // was.
        assertEquals(name, width + "x" + height, saved.getWidth() + "x" + saved.getHeight());
    }

    @Test
    public void pickedPhotoIsSavedInThreeSizesAndDrawn() throws Exception {
        // A 1000x3000 red photo, a 1:3 ratio unlike the screen's, so each saved size must come
        // from resizing rather than from a copy.
        Bitmap photo = Bitmap.createBitmap(1000, 3000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pick(file);
        ((Toolbar) activity.findViewById(R.id.toolbar2)).getMenu().performIdentifierAction(R.id.action_confirm, 0);
        await(activity::isFinishing);

        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        // The portrait file matches the real screen size, the landscape file swaps width and
        // height, and the low file is always 550x979.
        assertSize(screen.widthPixels, screen.heightPixels, "image_port.jpg");
        assertSize(550, 979, "image_low.jpg");
        assertSize(screen.heightPixels, screen.widthPixels, "image_land.jpg");

        // With the image shown and the block hidden, pixel (5,5) of the preview should come from
        // the photo.
        SettingsStore.getInstance(activity).putBoolean("image_show", true);
        SettingsStore.getInstance(activity).putBoolean("block_show", false);
        ImageSettingActivity settings = Robolectric.buildActivity(ImageSettingActivity.class).setup().get();
        await(() -> settings.previewBitmap != null);
        int pixel = settings.previewBitmap.getPixel(5, 5);
        // The tolerances allow for JPEG compression of pure red; the hex value is the failure
        // message.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void failedSaveShowsTheErrorAndGivesTheControlsBack() throws Exception {
        // A small 100x300 photo keeps the load quick; only the failing write matters here.
        Bitmap photo = Bitmap.createBitmap(100, 300, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        pick(file);
        // A folder where the portrait file goes makes its write fail.
        assertTrue(new File(activity.getDir("images", 0), "image_port.jpg").mkdir());
        ((Toolbar) activity.findViewById(R.id.toolbar2)).getMenu().performIdentifierAction(R.id.action_confirm, 0);
        // Polls until the error dialog exists, because the save finishes off the main thread.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(activity.getString(R.string.image_error_save),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Every control hidden during the save must be visible again, and the screen must stay
        // open.
        assertEquals(View.GONE, activity.loadProgress.getVisibility());
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.openButton.getVisibility());
        assertEquals(View.VISIBLE, activity.imagesScroll.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fileOverTenMegabytesIsRefused() throws Exception {
        File file = new File(activity.getCacheDir(), "big.jpg");
        try (RandomAccessFile big = new RandomAccessFile(file, "rw")) {
            // 10 x 1024 x 1024 + 1024 = 10,486,784 bytes, 1 KiB over the limit. setLength fills
            // the file with zeros, so it is not an image either.
            big.setLength(10L * 1024 * 1024 + 1024);
        }
        pick(file);
        assertEquals(activity.getString(R.string.image_error_length),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The images folder stays empty, so nothing is written for a refused file.
        assertEquals(0, activity.getDir("images", 0).list().length);
    }
}
