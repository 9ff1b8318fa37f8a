package app.prefs;

import n6.s0;

/**
 * A key with an optional Long value.
 */
public final class Preference {
    public final String key;

    public final Long value;

    /**
     * Creates a preference.
     *
     * @param key   The key.
     * @param value The value.
     */
    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Checks whether an object is equal to this preference.
     *
     * @param obj The object to compare with.
     * @return True if the object is equal to this preference, false otherwise.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        // Keys and values are compared with s0.b, so the comparison is the same one used for both
        // fields.
        if (!s0.b(this.key, preference.key)) {
            return false;
        }
        return s0.b(this.value, preference.value);
    }

    /**
     * Returns a hash code for this preference.
     *
     * @return The hash code.
     */
    @Override
    public final int hashCode() {
        // key must not be null, or this line throws NullPointerException. Equal preferences give
        // equal hashes, matching equals.
        int result = this.key.hashCode() * 31;
        Long value = this.value;
        // A null value adds 0, so a null-valued preference hashes to key.hashCode() * 31.
        return result + (value == null ? 0 : value.hashCode());
    }

    /**
     * Returns a string representation of this preference.
     *
     * @return The string representation.
     */
    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
