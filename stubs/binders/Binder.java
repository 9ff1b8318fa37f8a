package binders;

/**
 * Stand-in for a library-internal binder type; EnumStrings only names it.
 */
public interface Binder {
}
