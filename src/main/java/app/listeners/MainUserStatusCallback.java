/*
 * Checks the signed-in user's status on the main screen from a server response. A disabled status
 * logs the user out, and a user token from the server that differs from the stored "FcmToken"
 * value clears the session; each case shows a long toast first.
 */
package app.listeners;

import android.widget.Toast;

import com.tech.nletmulti.activity.MainActivity;
import com.tech.nletmulti.model.UserStatusModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class MainUserStatusCallback implements Callback<UserStatusModel> {
    public final MainActivity activity;

    public MainUserStatusCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserStatusModel> call, Response<UserStatusModel> response) {
        if (!response.isSuccessful()) return;
        UserStatusModel body = response.body();
        // A null body or a response other than "1" skips every check.
        if (body == null || !body.getResponse().equals("1")) return;

        // A null status passes; only a non-null value other than "yes", in any case, counts as
        // disabled.
        if (body.getData().getUser_status() != null && !body.getData().getUser_status().equalsIgnoreCase("yes")) {
            Toast.makeText(activity, "You are disabled please contact your administrator", Toast.LENGTH_LONG).show();
            activity.logout();
            // Returning here keeps the token check from running after logout.
            return;
        }

        if (body.getData().getAccess_data() != null) {
            String serverToken = body.getData().getAccess_data().getUser_token();
            // A missing stored token reads as "", which differs from any non-empty server token
            // and so clears the session.
            String localToken = activity.prefs.prefs.getString("FcmToken", "");
            if (!serverToken.equalsIgnoreCase(localToken)) {
                Toast.makeText(activity, "Session Timeout please re-login again", Toast.LENGTH_LONG).show();
                activity.clearSession();
            }
        }
    }

    @Override public void onFailure(Call<UserStatusModel> call, Throwable t) {}
}
