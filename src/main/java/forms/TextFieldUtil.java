/*
 * Gives form code a trimmed string from an EditText that is never null, so an emptiness check can
 * call isEmpty directly.
 */
package forms;

import android.widget.EditText;

/**
 * Reads form fields.
 */
public final class TextFieldUtil {

    private TextFieldUtil() {
    }

    /**
     * The field's text with surrounding white space removed; "" for an empty field.
     */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
