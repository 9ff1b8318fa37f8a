/*
 * Lets the user pick an image and previews it in portrait and landscape form. On creation it loads
 * image_port.jpg and image_land.jpg from the app's private images directory into the two previews,
 * when they can be read. Picker results and toolbar menu clicks both go to
 * SelectImageResultListener instances. copyToTempFile copies a picked content Uri into a temp
 * file, and getExifRotation reads how far such a file must be turned.
 */
package br.com.brarolor.wallpaperclock.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;

import ads.AdManager;

import app.prefs.AdLoader;

import br.com.brarolor.wallpaperclockbatterydigital.R;

import support.IntentResultContract;

import tasks.ActivityHost;

import app.wallpaper.ui.SelectImageResultListener;
import app.wallpaper.ui.SettingClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectImageActivity extends ActivityHost {

    public ImageView portraitPreview;
    public ImageView landscapePreview;
    public ProgressBar loadProgress;
    public ScrollView imagesScroll;
    public Bitmap selectedBitmap;
    public Button openButton;
    public TextView warningText;
    public Toolbar toolbar;
    public Bitmap portraitBitmap;
    public Bitmap landscapeBitmap;
    public Bitmap thumbnailBitmap;
    public ByteArrayOutputStream portraitStream;
    public ByteArrayOutputStream landscapeStream;
    public ByteArrayOutputStream thumbnailStream;
    /**
     * Empty until setPendingPath receives a non-null path.
     */
    public Optional pendingPath = Optional.empty();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED. A later call throws IllegalStateException.
     */
    public final ActivityResultLauncher pickImageLauncher;

    public static final int DEFAULT_FLAG = 0;


    public SelectImageActivity() {
        pickImageLauncher = this.registerForActivityResult(new IntentResultContract(), new SelectImageResultListener(this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        Log.i("MORGAN-ACTIVITY", this.getClass().getName());
        AdLoader.getInstance(getApplicationContext());

        portraitPreview = findViewById(R.id.imgPreview);
        landscapePreview = findViewById(R.id.imgPreviewLandscape);
        loadProgress = findViewById(R.id.pgbLoad);
        imagesScroll = findViewById(R.id.scvImages);
        loadProgress.setVisibility(View.GONE);
        warningText = findViewById(R.id.txtWarning);
        openButton = findViewById(R.id.btnOpen);
        // The open button's listener is told apart by the index 2.
        openButton.setOnClickListener(new SettingClickListener(2, this));

        try {
            // getDir creates the private directory if it does not exist yet.
            File cw = getApplicationContext().getDir("images", Context.MODE_PRIVATE);

            // Get bitmap
            Uri imageUri = Uri.fromFile(new File(cw.getAbsolutePath() + "/" + "image_port.jpg"));
            // If the portrait load throws IOException, the landscape load is skipped and the
            // exception is ignored, so the screen still opens.
            selectedBitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), imageUri);
            portraitBitmap = selectedBitmap;
            portraitPreview.setImageBitmap(selectedBitmap);

            imageUri = Uri.fromFile(new File(cw.getAbsolutePath() + "/" + "image_land.jpg"));
            selectedBitmap = MediaStore.Images.Media.getBitmap(
                    getContentResolver(), imageUri);
            // Once both loads succeed, selectedBitmap and landscapeBitmap refer to the same
            // bitmap, and that is the one onDestroy recycles.
            landscapeBitmap = selectedBitmap;
            landscapePreview.setImageBitmap(selectedBitmap);
        } catch (IOException e) {
        }


        toolbar = findViewById(R.id.toolbar2);

        // A separate instance of the same listener class also handles toolbar menu clicks.
        toolbar.setOnMenuItemClickListener(new SelectImageResultListener(this));

    }

    /**
     * Maps the EXIF orientation to clockwise degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give
     * 90, 180 and 270, and normal, undefined, mirrored or transposed values give 0. The Optional
     * must hold a File, and an empty Optional or an unreadable file is caught and gives 0.
     */
    public static int getExifRotation(Optional path) {
        int rotate = 0;
        try {

            // Read in the image's EXIF information
            ExifInterface exif = new ExifInterface(((File) path.get()).getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Determine any rotation that may be specified within EXIF metadata
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }

            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    public final void setPendingPath(String path) {
        // ofNullable turns a null path into an empty Optional instead of throwing.
        pendingPath = Optional.ofNullable(path);
    }

    /**
     * Copies the content behind the uri into a new temp file with prefix temp and suffix .jpg in
     * the private images directory and returns it. It returns null on any failure, including a
     * null stream, which fails on the first read. Each call creates a distinct file.
     */
    public final File copyToTempFile(Context context, Uri uri) {
        File tempFile = null;
        InputStream inputStream = null;
        try {
            // Open InputStream from the Uri
            inputStream = context.getContentResolver().openInputStream(uri);
            // Create a temp file
            tempFile = File.createTempFile("temp", ".jpg", getApplicationContext().getDir("images",
                    Context.MODE_PRIVATE));

            FileOutputStream output = new FileOutputStream(tempFile);
            // Copies 1024 bytes at a time until read returns -1. Only the count just read is
            // written, so a short final chunk is not padded.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            inputStream.close();
            output.flush();
            output.close();
            return tempFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void finish() {
        super.finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Display ad
        AdManager.show(getApplicationContext(), getWindowManager().getDefaultDisplay(), findViewById(R.id.adMobView));
    }

    /**
     * Called when the activity is going to be destroyed or if the device
     * configuration changes. Use this method to unregister your receivers,
     * unbind from services, and so on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixel memory before the reference is dropped.
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
        }
        selectedBitmap = null;
        portraitPreview = null;

        // Destroy the AdView.
        AdManager.destroy(findViewById(R.id.adMobView));
    }


}
