/*
 * Closes the helper's loading dialog when a ComplainListModel call ends and, for a 2xx status,
 * gives the listener the parsed body paired with the tag supplied to the constructor.
 */
package app.core;

import com.tech.nletmulti.model.ComplainListModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ComplainListCallback implements Callback<ComplainListModel> {
    public final RequestHelper helper;
    public final String tag;

    public ComplainListCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ComplainListModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ComplainListModel> call, Response<ComplainListModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the listener is skipped; the dialog has already been closed.
        if (response.isSuccessful()) {
            // The body can be null on a 204 or 205 reply, and the listener receives it as is.
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
