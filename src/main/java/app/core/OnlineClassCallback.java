/*
 * Closes the helper's progress dialog when an OnlineClassModel call ends and, on success, hands
 * the body and the constructor's tag to the helper's listener, which can use the tag to tell
 * requests apart.
 */
package app.core;

import com.tech.nletmulti.model.OnlineClassModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class OnlineClassCallback implements Callback<OnlineClassModel> {
    public final RequestHelper helper;
    public final String tag;

    public OnlineClassCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<OnlineClassModel> call, Throwable t) {
        // Only the dialog is closed; t is not passed on.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<OnlineClassModel> call, Response<OnlineClassModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
