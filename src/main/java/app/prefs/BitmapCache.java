package app.prefs;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.clock.BitmapLruCache;
import app.clock.ImageLoadTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the app's images into views and keeps the decoded bitmaps in memory. A name is a bundled
 * asset img/name.png or img/name.jpg; an absolute path is a file, such as a favorite's saved
 * preview.
 */
public final class BitmapCache {

    // Block drawn when no other image is given
    public static final String DEFAULT_IMAGE = "BLOCK_00100";

    public static BitmapCache instance;

    public Context context;
    public BitmapLruCache memoryCache;

    // The review manager this holder was built around
    public final Object delegate;

    public BitmapCache(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Synchronized so two first calls cannot build two caches. Only the application context is
     * kept, so the shared instance holds no activity.
     */
    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null) {
            // The shared instance has no delegate.
            instance = new BitmapCache(null);
            instance.context = context.getApplicationContext();
            instance.memoryCache = new BitmapLruCache();
        }
        return instance;
    }

    public static BitmapCache of(Context context) {
        return getInstance(context);
    }

    public static BitmapCache with(Context context) {
        return getInstance(context);
    }

    /**
     * Shows the cached bitmap at once, or decodes it in the background and shows it when done.
     */
    public void load(String name, ImageView imageView) {
        // The cache is keyed by the string exactly as passed.
        Bitmap bitmap = memoryCache.get(name);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // 1 marks an absolute path, read as a file; 0 marks a bundled asset name. The task
            // gets this cache along with the mode.
            new ImageLoadTask(this, new File(name).isAbsolute() ? 1 : 0).execute(name, imageView);
        }
    }

    public void loadImage(String path, ImageView imageView) {
        load(path, imageView);
    }

    public void loadImageAsync(String name, ImageView imageView) {
        load(name, imageView);
    }

    /**
     * Like load, showing the default block when no image is given.
     */
    public void loadOrDefault(String path, ImageView imageView) {
        // Only null is replaced by the default block.
        load(path != null ? path : DEFAULT_IMAGE, imageView);
    }

    /**
     * Decodes a bundled image at full size, for the clock's tiles; throws when neither the .png nor
     * the .jpg asset exists.
     */
    public Bitmap loadBitmap(String name) throws IOException {
        AssetManager assets = context.getAssets();
        // The .png is tried first, and any IOException from it falls through to the .jpg. If the
        // .jpg also fails, its exception is thrown. The result is not put in the memory cache.
        try (InputStream in = assets.open("img/" + name + ".png")) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            try (InputStream in = assets.open("img/" + name + ".jpg")) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * The key should be the same string load looks up, or the bitmap is never found again.
     */
    public void put(String key, Bitmap bitmap) {
        // The memory cache holds no null values, so a failed decode is not kept
        if (bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }
}
