package l7;

import android.content.SharedPreferences;

/**
 * Stand-in for the performance-monitoring preferences holder of TaskRunnable kind 23, a library
 * internal merged into TaskRunnable that no job of this app reaches.
 */
public class w_2 {
    public SharedPreferences a;
}
