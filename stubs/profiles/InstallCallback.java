package profiles;

/**
 * Stands in for a library's internal install callback.
 */
public interface InstallCallback {
}
