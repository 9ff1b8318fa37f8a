package versions;

/**
 * Stands in for profileinstaller's profile version bytes per SDK level.
 */
public class VersionBytes {
    public static byte[] API_24;
    public static byte[] API_26;
    public static byte[] API_27;
    public static byte[] API_28;
    public static byte[] API_31;
}
