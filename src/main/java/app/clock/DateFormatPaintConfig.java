/*
 * Holds the same values as DateFormatPaint except the label: a position, an offset, a date format,
 * a font size and three paints, all fixed at construction.
 */
package app.clock;

import android.graphics.Paint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class DateFormatPaintConfig {

    public final int position;
    public final int offset;
    public final DateFormat dateFormat;
    public final Paint paint;
    public final Paint shadow;
    public final Paint banner;

    public final int fontSize;

    /**
     * Arguments arrive as position, offset, format and font size, then the three paints; the
     * SimpleDateFormat is kept through the DateFormat type.
     */
    public DateFormatPaintConfig(
            final int position,
            final int offset,
            final SimpleDateFormat dateFormat,
            final int fontSize,
            final Paint paint,
            final Paint shadow,
            final Paint banner
            ) {
        this.position = position;
        this.offset = offset;
        this.dateFormat = dateFormat;
        this.fontSize = fontSize;
        this.paint = paint;
        this.shadow = shadow;
        this.banner = banner;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DatePaint{");
        stringBuilder.append("dateFormat='").append(this.dateFormat).append('\'');
        stringBuilder.append(", position='").append(this.position).append('\'');
        stringBuilder.append(", paint=").append(this.paint);
        stringBuilder.append(", shadow=").append(this.shadow);
        stringBuilder.append(", banner=").append(this.banner);
        stringBuilder.append(", fontSize=").append(this.fontSize);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
