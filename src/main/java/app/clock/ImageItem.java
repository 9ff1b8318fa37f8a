package app.clock;

/**
 * One block image of the picker grid: its name and the path it is loaded from.
 */
public final class ImageItem {

    public final String name;
    public final String path;

    /**
     * Both values are stored as given, with no null check.
     */
    public ImageItem(final String name, final String path) {
        this.name = name;
        this.path = path;
    }

}
