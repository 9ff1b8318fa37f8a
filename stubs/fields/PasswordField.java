package fields;

import android.widget.EditText;

/**
 * Stands in for the Material text field's password toggle end icon; the app creates none.
 */
public class PasswordField {
    public EditText textView;

    public void refresh() {
    }
}
