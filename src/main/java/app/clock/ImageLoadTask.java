/*
 * Decodes an image off the main thread and shows it in an ImageView. doInBackground decodes the
 * bitmap and caches it, then onPostExecute puts it into the view on the main thread. execute takes
 * two arguments: an image key and the target ImageView. The mode chooses the source: bundled
 * assets for 0, and a file path for any other value.
 */
package app.clock;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.prefs.BitmapCache;

import java.io.IOException;
import java.io.InputStream;

public final class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {

  // 0 decodes a bundled asset under img/, any other value decodes a file path
  public final int mode;

  public final BitmapCache cache;

  /**
   * Assigned during decoding on the worker thread and read afterwards in onPostExecute on the main
   * thread.
   */
  public ImageView imageView;

  public final Bitmap decodeImage(final Object... objectArr) {
    switch (mode) {
      default: {
        imageView = (ImageView) objectArr[1];
        Bitmap decodedBitmap = null;

        // Without a cache context nothing is decoded and null is returned, so the view is left
        // with no bitmap.
        if ((objectArr.length != 0) && (cache.context != null)) {
          final BitmapFactory.Options options = new BitmapFactory.Options();
          // The bounds-only pass reads the image size without allocating pixels. The real decode
          // then uses inSampleSize 4, so a 4000x3000 file becomes 1000x750, one sixteenth of the
          // pixels.
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile((String) objectArr[0], options);
          options.inSampleSize = 4;
          options.inJustDecodeBounds = false;
          decodedBitmap = BitmapFactory.decodeFile((String) objectArr[0], options);
          // The key is the path string, so each path has one cache entry, and a later decode
          // replaces it.
          cache.put(String.valueOf(objectArr[0]), decodedBitmap);

          if (decodedBitmap != null) {
            decodedBitmap.isRecycled();
          }
        }

        return decodedBitmap;
      }
      case 0: {
        imageView = (ImageView) objectArr[1];
        Bitmap decodedBitmap = null;

        if ((objectArr.length != 0) && (cache.context != null)) {
          final BitmapFactory.Options options = new BitmapFactory.Options();
          options.inSampleSize = 4;
          options.inJustDecodeBounds = false;
          final AssetManager assets = cache.context.getAssets();

          // A name such as "sky" is first opened as img/sky.png; only if that fails is img/sky.jpg
          // tried.
          try (InputStream in = assets.open("img/" + ((String) objectArr[0]) + ".png")) {
            decodedBitmap = BitmapFactory.decodeStream(in, null, options);
          } catch (IOException e) {
            e.printStackTrace();

            try (InputStream in = assets.open("img/" + ((String) objectArr[0]) + ".jpg")) {
              decodedBitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e1) {
              e1.printStackTrace();
            }
          }

          // Asset images are cached under their bare name, not under the full asset path.
          cache.put(String.valueOf(objectArr[0]), decodedBitmap);

          if (decodedBitmap != null) {
            decodedBitmap.isRecycled();
          }
        }

        return decodedBitmap;
      }
    }
  }

  public ImageLoadTask(final BitmapCache cache, final int t) {
    super();
    this.mode = t;
    this.cache = cache;
  }

  public final void showImage(final Bitmap response) {
    switch (mode) {
      default: {
        super.onPostExecute(response);
        imageView.setImageBitmap(response);
        break;
      }
      case 0: {
        super.onPostExecute(response);
        imageView.setImageBitmap(response);
        break;
      }
    }
  }

  @Override
  public final Bitmap doInBackground(final Object[] objectArr) {
    switch (mode) {
      default: {
        return decodeImage(objectArr);
      }
      case 0: {
        return decodeImage(objectArr);
      }
    }
  }

  @Override
  public final void onPostExecute(final Bitmap bitmap) {
    switch (mode) {
      default: {
        showImage(bitmap);
        break;
      }
      case 0: {
        showImage(bitmap);
        break;
      }
    }
  }

}
