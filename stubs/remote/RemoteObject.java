package remote;

/**
 * Stand-in for a library-internal remote interface; EnumStrings only names it.
 */
public interface RemoteObject {
}
