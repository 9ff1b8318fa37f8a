package binding;

/**
 * Stand-in for a library-internal binding type; EnumStrings only names it.
 */
public interface Binding {
}
