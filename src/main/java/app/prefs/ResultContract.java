package app.prefs;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * androidx ActivityResultContract under the name the intent picker contract extends.
 */
public abstract class ResultContract extends ActivityResultContract {
}
