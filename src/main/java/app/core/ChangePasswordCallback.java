/*
 * Completes a ChangePasswordModule request: the RequestHelper's dialog is closed on both Retrofit
 * outcomes, and a 2xx body is passed to the helper's listener with the tag chosen by the caller.
 */
package app.core;

import com.tech.nletmulti.model.ChangePasswordModule;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ChangePasswordCallback implements Callback<ChangePasswordModule> {
    public final RequestHelper helper;
    public final String tag;

    public ChangePasswordCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ChangePasswordModule> call, Throwable t) {
        // A failed call, such as a dropped connection, leaves the listener uncalled and discards
        // t.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ChangePasswordModule> call, Response<ChangePasswordModule> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the listener hears nothing; the non-cancelable dialog has
        // still been closed.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
