/*
 * Closes the helper's progress dialog when a PtmModel call ends and passes a successful body, with
 * the construction tag, to the helper's listener.
 */
package app.core;

import com.tech.nletmulti.model.PtmModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PtmCallback implements Callback<PtmModel> {
    public final RequestHelper helper;
    public final String tag;

    public PtmCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<PtmModel> call, Throwable t) {
        // A network or conversion error only dismisses the dialog; t is discarded.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<PtmModel> call, Response<PtmModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, nothing reaches the listener; the dialog closes either way.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
