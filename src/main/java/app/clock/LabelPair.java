/*
 * Immutable pair of a key string and its value string.
 */
package app.clock;

public final class LabelPair {

    public final String key;
    public final String value;

    public LabelPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }

}
