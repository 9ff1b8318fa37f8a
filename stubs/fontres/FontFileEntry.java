package fontres;

/**
 * Stands in for the support library's parsed font-file resource entry.
 */
public class FontFileEntry {
    public int resourceId;
    public String fileName;
    public int weight;
    public boolean italic;
}
