package services;

/**
 * Stand-in for a coroutines-library internal service provider; only the constructor EnumStrings
 * calls.
 */
public class InternalServiceProvider implements kotlinx.coroutines.internal.m_2 {
}
