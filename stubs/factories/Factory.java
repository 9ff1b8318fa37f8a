package factories;

/**
 * Stand-in for a library-internal factory type; EnumStrings only names it.
 */
public interface Factory {
}
