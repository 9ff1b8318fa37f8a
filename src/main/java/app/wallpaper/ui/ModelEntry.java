/*
 * Immutable record of one selectable model: its owning ModelSettingActivity, the value stored when
 * chosen, and the image location BitmapCache loads.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.ModelSettingActivity;

public final class ModelEntry {
    public final ModelSettingActivity activity;
    public final String value;
    public final String imageUrl;

    public ModelEntry(ModelSettingActivity modelSettingActivity, String value, String imageUrl) {
        this.activity = modelSettingActivity;
        this.value = value;
        this.imageUrl = imageUrl;
    }
}
