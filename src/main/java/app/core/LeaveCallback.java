/*
 * Closes the helper's dialog when a LeaveModel call ends and passes a successful body, tagged with
 * the caller's string, to the listener that RequestHelper took from its context.
 */
package app.core;

import com.tech.nletmulti.model.LeaveModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LeaveCallback implements Callback<LeaveModel> {
    public final RequestHelper helper;
    public final String tag;

    public LeaveCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<LeaveModel> call, Throwable t) {
        // Only the dialog is closed; t goes nowhere.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<LeaveModel> call, Response<LeaveModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, nothing reaches the listener; the dialog has already been
        // closed.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
