/*
 * Immutable set of drawing values: a position, a margin, a font size, a bold flag and three
 * paints, with no date format attached.
 */
package app.clock;

import android.graphics.Paint;

public final class DatePaint {

    public final int position;
    public final int margin;
    public final Paint paint;
    public final Paint shadow;
    public final Paint banner;

    public final int fontSize;

    public final boolean bold;

    public DatePaint(
            final int position,
            final int margin,
            final int fontSize,
            final boolean bold,
            final Paint paint,
            final Paint shadow,
            final Paint banner
    ) {
        this.position = position;
        this.margin = margin;
        this.fontSize = fontSize;
        this.bold = bold;
        this.paint = paint;
        this.shadow = shadow;
        this.banner = banner;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DatePaint{");
        stringBuilder.append(", position='").append(position).append('\'');
        stringBuilder.append(", paint=").append(paint);
        stringBuilder.append(", shadow=").append(shadow);
        stringBuilder.append(", banner=").append(banner);
        stringBuilder.append(", fontSize=").append(fontSize);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
