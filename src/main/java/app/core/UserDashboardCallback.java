/*
 * Ends a UserDataDashboardModel request: the RequestHelper's progress dialog is closed on every
 * outcome, and a 2xx body reaches the helper's listener along with the tag set at construction.
 */
package app.core;

import com.tech.nletmulti.model.UserDataDashboardModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class UserDashboardCallback implements Callback<UserDataDashboardModel> {
    public final RequestHelper helper;
    public final String tag;

    public UserDashboardCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<UserDataDashboardModel> call, Throwable t) {
        // Connection or conversion failures only close the dialog; t goes nowhere and the listener
        // is not called.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<UserDataDashboardModel> call, Response<UserDataDashboardModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener,
        // with the tag.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
