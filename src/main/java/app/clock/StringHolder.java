/*
 * Immutable wrapper around a single string.
 */
package app.clock;

public final class StringHolder {

    public final String text;

    public StringHolder(final String str) {
        this.text = str;
    }

}
