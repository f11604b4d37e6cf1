/*
 * Validates one required EditText: isValid trims its text and treats a null Editable as empty.
 * When the result is empty it sets the shared error message and moves focus to the field;
 * otherwise it clears any earlier error.
 */
package app.validation;

import android.widget.EditText;

/**
 * Checks required form fields.
 */
public final class ValidationUtils {

    public static final String REQUIRED_MESSAGE = "This field is required";

    private ValidationUtils() {
    }

    /**
     * True when the field holds text other than white space. Otherwise the field shows
     * REQUIRED_MESSAGE as its error, takes the focus and false is returned.
     */
    public static boolean isValid(EditText editText) {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        if (text.isEmpty()) {
            editText.setError(REQUIRED_MESSAGE);
            editText.requestFocus();
            return false;
        }
        editText.setError(null);
        return true;
    }
}
