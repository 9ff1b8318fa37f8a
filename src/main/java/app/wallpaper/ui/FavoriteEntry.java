/*
 * Immutable record of one saved favorite: the owning FavoriteSettingActivity, a title, a value
 * string and the image location that BitmapCache loads. SettingItemAdapter.findByValue matches
 * entries by value.
 */
package app.wallpaper.ui;

import br.com.brarolor.wallpaperclock.activity.FavoriteSettingActivity;

public final class FavoriteEntry {
    public final FavoriteSettingActivity activity;
    public final String title;
    public final String value;
    public final String imageUrl;

    public FavoriteEntry(FavoriteSettingActivity favoriteSettingActivity, String title, String value, String imageUrl) {
        this.activity = favoriteSettingActivity;
        this.title = title;
        this.value = value;
        this.imageUrl = imageUrl;
    }
}
