/*
 * Acts on the server's record of a user's earlier login. When one login is on record and access
 * data is present, it shows a logout dialog whose text depends on whether the stored token matches
 * this device's uuid.
 */
package app.listeners;

import android.widget.Toast;

import com.tech.gyandeepschool.R;
import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.model.UserStatusModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class UserStatusCallback implements Callback<UserStatusModel> {
    public final LoginActivity activity;

    public UserStatusCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserStatusModel> call, Response<UserStatusModel> response) {
        if (response.isSuccessful()) {
            UserStatusModel model = response.body();
            // A null body or a login count other than 1 shows the something-wrong toast. A count
            // of 1 without access data shows nothing.
            if (model != null && model.getData().getLogin_count() == 1) {
                if (model.getData().getAccess_data() != null) {
                    // uuid is set by LoginAppUpdateListener.onComplete when its task succeeds. A
                    // matching token picks the last-login-failed message, and any other token
                    // picks the another-device message.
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
    public void onFailure(Call<UserStatusModel> call, Throwable t) {
    }
}
