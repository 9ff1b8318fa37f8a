/*
 * Setting row that shows a picture, which the settings adapter loads from imagePath.
 */
package app.clock;

public abstract class ImageSettingItem extends SettingItem {

    public ImageSettingItem(final String title, final String imagePath) {
        this.title = title;
        this.imagePath = imagePath;
    }

}
