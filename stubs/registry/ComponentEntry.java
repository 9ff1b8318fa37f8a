package registry;

/**
 * Stands in for a library's internal component registry entry.
 */
public class ComponentEntry {
}
