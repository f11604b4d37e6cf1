package app.listeners;

import android.widget.Toast;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.model.UserStatusModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

public class UserStatusCallback implements d_2<UserStatusModel> {
    public final LoginActivity activity;

    public UserStatusCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<UserStatusModel> call, a0_2<UserStatusModel> response) {
        if (response.a()) {
            UserStatusModel model = response.b;
            // Only a login count of exactly 1 can show a dialog. Any other count, or no body,
            // shows the generic error, and count 1 with no access data shows nothing.
            if (model != null && model.getData().getLogin_count() == 1) {
                if (model.getData().getAccess_data() != null) {
                    // If uuid has not been set yet, equalsIgnoreCase(null) is false and the
                    // other-device message is shown.
                    if (model.getData().getAccess_data().getUser_token().equalsIgnoreCase(activity.uuid)) {
                        LoginActivity.showLogoutDialog(activity, "Your last login was not successful!! ", "click logout to reset", model.getData().getAccess_data().getUser_id());
                    } else {
                        LoginActivity.showLogoutDialog(activity, "Your last login was on another device!!", "Would you like to logout from all devices", model.getData().getAccess_data().getUser_id());
                    }
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.somthing_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void a(b_2<UserStatusModel> call, Throwable t) {
    }
}
