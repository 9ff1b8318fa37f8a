package app.prefs;

import android.graphics.Bitmap;
import android.graphics.Paint;

/**
 * The picked background photo of the clock and the paint it is drawn with.
 */
public final class ImageLayer {

    public final Bitmap bitmap;
    public final int kind;
    public final Paint paint;

    /**
     * Both references are kept as given, not copied. kind is not read here.
     */
    public ImageLayer(Bitmap bitmap, int kind, Paint paint) {
        this.bitmap = bitmap;
        this.kind = kind;
        this.paint = paint;
    }
}
