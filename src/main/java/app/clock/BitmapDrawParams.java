/*
 * Immutable bundle of the bitmap, transform matrix and paint needed for one bitmap draw, passed
 * around as one value.
 */
package app.clock;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class BitmapDrawParams {
    public final Bitmap bitmap;
    public final Matrix matrix;
    public final Paint paint;

    public BitmapDrawParams(Bitmap bitmap, Matrix matrix, Paint paint) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.paint = paint;
    }
}
