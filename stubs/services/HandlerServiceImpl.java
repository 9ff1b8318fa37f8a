package services;

/**
 * Stand-in for a library-internal service implementation; only the constructor EnumStrings calls.
 */
public class HandlerServiceImpl implements core.HandlerService {
}
