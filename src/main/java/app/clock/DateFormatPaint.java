/*
 * Immutable value holding a position, an offset, a date format, a label, a font size and three
 * paints named paint, shadow and banner, kept together as one unit.
 */
package app.clock;

import android.graphics.Paint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class DateFormatPaint {

    public final int position;
    public final DateFormat dateFormat;
    public final Paint paint;
    public final Paint shadow;
    public final Paint banner;
    public final String label;
    public final int fontSize;
    public final int offset;

    /**
     * The arguments come in a different order from the fields: offset is second and label fourth.
     * The SimpleDateFormat is stored through the wider DateFormat type.
     */
    public DateFormatPaint(
            final int position,
            final int offset,
            final SimpleDateFormat dateFormat,
            final String label,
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
        this.label = label;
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
