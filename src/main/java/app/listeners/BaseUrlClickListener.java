package app.listeners;

import android.view.View;

import com.tech.nletmulti.activity.BaseUrlActivity;

import app.validation.ValidationUtils;

/**
 * Click listener for BaseUrlActivity: submits the school code or completes an app update.
 */
public final class BaseUrlClickListener implements View.OnClickListener {

    public static final int MODE_VALIDATE_SCHOOL = 0;
    public static final int MODE_COMPLETE_UPDATE = 1;

    public final int mode;
    public final BaseUrlActivity activity;

    public BaseUrlClickListener(BaseUrlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Submits only when the field passes isNotEmpty. The text is trimmed before
            // validation.
            case MODE_VALIDATE_SCHOOL:
                if (ValidationUtils.isValid(activity.etSchoolCode)) {
                    activity.validateSchoolCode(
                            activity.etSchoolCode.getText().toString().trim());
                }
                break;
            default:
                // Any mode other than 0 completes the update. The click does nothing when
                // appUpdateManager is null.
                if (activity.appUpdateManager != null) {
                    activity.appUpdateManager.completeUpdate();
                }
                break;
        }
    }
}
