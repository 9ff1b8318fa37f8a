package kotlinx.coroutines.internal;

/**
 * Stand-in for a coroutines-library internal service interface; EnumStrings only names it.
 */
public interface m_2 {
}
