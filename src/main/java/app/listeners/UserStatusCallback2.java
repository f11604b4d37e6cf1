package app.listeners;

import android.widget.Toast;

import com.tech.nletmulti.activity.MainActivity;
import com.tech.nletmulti.model.UserStatusModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Checks the account after the status request. A disabled account is logged out, and a token that
 * differs from the stored "FcmToken" clears the session.
 */
public class UserStatusCallback2 implements d_2<UserStatusModel> {
    public final MainActivity activity;

    public UserStatusCallback2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<UserStatusModel> call, a0_2<UserStatusModel> response) {
        if (!response.a()) return;
        UserStatusModel body = response.b;
        if (body == null || !body.getResponse().equals("1")) return;

        // A null user_status is left alone. Any other value except "yes", in any letter case,
        // forces logout.
        if (body.getData().getUser_status() != null && !body.getData().getUser_status().equalsIgnoreCase("yes")) {
            Toast.makeText(activity, "You are disabled please contact your administrator", Toast.LENGTH_LONG).show();
            activity.logout();
        }

        if (body.getData().getAccess_data() != null) {
            String serverToken = body.getData().getAccess_data().getUser_token();
            String localToken = activity.prefs.sharedPreferences.getString("FcmToken", "");
            // The comparison ignores case. A missing stored token reads as an empty string.
            if (!serverToken.equalsIgnoreCase(localToken)) {
                Toast.makeText(activity, "Session Timeout please re-login again", Toast.LENGTH_LONG).show();
                activity.clearSession();
            }
        }
    }

    /**
     * A failed request changes nothing, so the session stays as it is.
     */
    @Override public void a(b_2<UserStatusModel> call, Throwable t) {}
}
