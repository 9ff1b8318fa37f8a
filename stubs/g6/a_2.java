package g6;

import android.os.StrictMode;

/**
 * Stand-in for the thread factory of TaskRunnable kind 17, a library internal merged into
 * TaskRunnable that no job of this app reaches.
 */
public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
