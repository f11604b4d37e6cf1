/*
 * Finishes a logout on LoginActivity. When the server answers 1, the stored student and user
 * fields are cleared and login is attempted again. Any other answer, an error status or a failure
 * leaves everything as it was.
 */
package app.listeners;

import com.tech.nletmulti.activity.LoginActivity;
import com.tech.nletmulti.model.LogoutModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LogoutCallback implements Callback<LogoutModel> {
    public final LoginActivity activity;

    public LogoutCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<LogoutModel> call, Response<LogoutModel> response) {
        if (response.isSuccessful()) {
            LogoutModel logoutModel = response.body();
            // A null body, or any response other than 1 (matched ignoring case), skips the reset.
            if (logoutModel != null && logoutModel.getResponse().equalsIgnoreCase("1")) {
                // Each putString is applied right away, so all cleared values are written before
                // attemptLogin runs.
                activity.session.editor.putString("studentName", "");
                activity.session.editor.apply();
                activity.session.editor.putString("studentImage", "");
                activity.session.editor.apply();
                activity.session.editor.putString("childId", "");
                activity.session.editor.apply();
                activity.session.setUserImage(null);
                activity.session.setUserId(0);
                activity.session.editor.putString("userName", "");
                activity.session.editor.apply();
                activity.session.editor.putString("studentSessionId", "");
                activity.session.editor.apply();
                activity.session.setStudentLogin(false);
                activity.session.editor.putString("sessionId", "");
                activity.session.editor.apply();
                // Runs only after every field has been cleared.
                activity.attemptLogin();
            }
        }
    }

    @Override
    public void onFailure(Call<LogoutModel> call, Throwable t) {
    }
}
