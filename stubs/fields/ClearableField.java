package fields;

import android.widget.EditText;

/**
 * Stands in for the Material text field's clear-text end icon; the app creates none.
 */
public class ClearableField {
    public EditText editText;

    public void refresh() {
    }
}
