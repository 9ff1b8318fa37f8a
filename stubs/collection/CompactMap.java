package collection;

import java.util.HashMap;

/**
 * Stands in for the support library's compact array map.
 */
public class CompactMap extends HashMap {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
