package app.clock;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Cache whose entries are measured in kilobytes, so a 1920x1080 ARGB_8888 bitmap (8,294,400 bytes)
 * counts as 8100.
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {

  @Override
  public int sizeOf(final String key, final Bitmap value) {
    return value.getByteCount() / 1024;
  }

  public BitmapLruCache() {
    // An eighth of the memory the app may use, in kilobytes.
    super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
  }

}
