/*
 * Immutable pair of a name string and its value string.
 */
package app.clock;

public final class StringPair {

    public final String name;
    public final String value;

    public StringPair(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

}
