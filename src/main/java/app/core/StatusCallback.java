package app.core;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.google.gson.JsonObject;

/**
 * Passes JsonObject bodies to the helper's listener under the tag set at construction.
 */
public class StatusCallback implements Callback<JsonObject> {
    public final RequestHelper helper;
    public final String tag;

    public StatusCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the dialog still closes but the listener hears nothing.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
