package enums;

/**
 * The ordinal values of the app's option lists (background formats, block patterns, date formats,
 * separators, time formats), numbered from 1, and the switch index each one maps to.
 */
public final class ArrayRanges {

    /**
     * The ordinals of a list of count options: 1, 2, ..., count.
     */
    public static int[] ordinals(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The zero-based switch index of an ordinal.
     */
    public static int rangeOf(int value) {
        // Ordinal 1 maps to index 0. 0 or below gives a negative index, unchecked.
        return value - 1;
    }

    public static boolean isSameRange(int value, int other) {
        // Plain equality of the two values.
        return value == other;
    }
}
