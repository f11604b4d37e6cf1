/*
 * Relays a raw JsonObject body from a successful call to the helper's listener, passing "" where
 * the other callbacks pass their tag, and closes the helper's progress dialog on every outcome.
 */
package app.core;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.gson.JsonObject;

public class UntaggedStatusCallback implements Callback<JsonObject> {
    public final RequestHelper helper;

    public UntaggedStatusCallback(RequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Failures only close the dialog.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        helper.progressDialog.dismiss();
        // A non-2xx status closes the dialog and reports nothing.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), "");
        }
    }
}
