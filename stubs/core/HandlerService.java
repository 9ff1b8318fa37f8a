package core;

/**
 * Stand-in for a library-internal service interface; EnumStrings only names it.
 */
public interface HandlerService {
}
