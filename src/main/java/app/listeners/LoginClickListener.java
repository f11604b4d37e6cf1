package app.listeners;

import android.content.Intent;
import android.view.View;

import app.core.PrefsManager;
import com.tech.nletmulti.activity.BaseUrlActivity;
import com.tech.nletmulti.activity.LoginActivity;

/**
 * Click listener for LoginActivity: returns to the school code screen or completes an app update.
 */
public final class LoginClickListener implements View.OnClickListener {

    public static final int MODE_BACK_TO_BASE_URL = 0;
    public static final int MODE_COMPLETE_UPDATE = 1;

    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            // Clears every saved preference. CLEAR_TOP together with finish keeps the login screen
            // off the back stack.
            case MODE_BACK_TO_BASE_URL: {
                // clear saved preferences before going back
                PrefsManager prefsManager = activity.session;
                prefsManager.editor.clear();
                prefsManager.editor.apply();
                activity.startActivity(new Intent(activity, BaseUrlActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                break;
            }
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
