package c2;

import android.graphics.Typeface;

/**
 * Stand-in for the font callback target of TaskRunnable kind 1, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class f_2 {
    public void m(Typeface typeface) {
    }
}
