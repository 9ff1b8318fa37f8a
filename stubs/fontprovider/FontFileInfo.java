package fontprovider;

import android.net.Uri;

/**
 * Stands in for the support library's downloadable font file info: its uri.
 */
public class FontFileInfo {
    public Uri uri;
}
