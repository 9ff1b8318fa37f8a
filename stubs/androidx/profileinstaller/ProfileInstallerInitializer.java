package androidx.profileinstaller;

/**
 * Stand-in for the profile installer initializer of TaskRunnable kind 5, a library internal merged
 * into TaskRunnable that no job of this app reaches.
 */
public class ProfileInstallerInitializer {
}
