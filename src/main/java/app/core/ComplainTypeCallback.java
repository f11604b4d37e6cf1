/*
 * Ends a ComplainTypeModel request for a RequestHelper: its progress dialog is dismissed on every
 * outcome, and a successful body goes to its listener with the stored tag.
 */
package app.core;

import com.tech.nletmulti.model.ComplainTypeModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ComplainTypeCallback implements Callback<ComplainTypeModel> {
    public final RequestHelper helper;
    public final String tag;

    public ComplainTypeCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ComplainTypeModel> call, Throwable t) {
        // Failures close the dialog only; the Throwable is not logged or forwarded.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ComplainTypeModel> call, Response<ComplainTypeModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
