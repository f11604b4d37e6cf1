/*
 * Submits a form when Enter is pressed on either the school code screen or the login screen. Each
 * constructor fixes the mode to match the activity it stores in target, and onKey casts target
 * back according to that mode.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.tech.nletmulti.activity.BaseUrlActivity;
import com.tech.nletmulti.activity.LoginActivity;

import app.validation.ValidationUtils;

/**
 * Key listener that reacts to the Enter key on the school code or login input.
 */
public final class EnterKeyListener implements View.OnKeyListener {

    public static final int MODE_LOGIN = 1;
    public static final int MODE_SCHOOL_CODE = 0;

    public final Object target;
    public final int mode;

    public EnterKeyListener(LoginActivity loginActivity) {
        this.target = loginActivity;
        this.mode = MODE_LOGIN;
    }

    public EnterKeyListener(BaseUrlActivity baseUrlActivity) {
        this.target = baseUrlActivity;
        this.mode = MODE_SCHOOL_CODE;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter key's ACTION_DOWN returns true and so consumes the event; the matching
        // ACTION_UP and all other keys return false and pass on.
        boolean handled = false;
        switch (mode) {
            case MODE_SCHOOL_CODE: {
                BaseUrlActivity activity = (BaseUrlActivity) target;
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (ValidationUtils.isValid(activity.etSchoolCode)) {
                        activity.validateSchoolCode(activity.etSchoolCode.getText().toString().trim());
                    }
                    // The key is consumed even when the school code fails validation, so the
                    // view's own Enter handling does not run.
                    handled = true;
                }
                return handled;
            }
            default: {
                LoginActivity activity = (LoginActivity) target;
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // No validation happens here; attemptLogin receives the key press directly.
                    activity.attemptLogin();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
