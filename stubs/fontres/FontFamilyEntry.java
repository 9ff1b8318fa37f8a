package fontres;

/**
 * Stands in for the support library's parsed font-family resource entry (its font files).
 */
public class FontFamilyEntry {
    public FontFileEntry[] entries;
}
