/*
 * Receives a MonthModel reply, closes the RequestHelper's dialog in every case, and forwards a
 * successful body with the stored tag to the helper's listener.
 */
package app.core;

import com.tech.nletmulti.model.MonthModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class MonthCallback implements Callback<MonthModel> {
    public final RequestHelper helper;
    public final String tag;

    public MonthCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<MonthModel> call, Throwable t) {
        // Connection and parsing failures are dropped after the dialog closes; the listener is not
        // called.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<MonthModel> call, Response<MonthModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the listener is skipped; the dialog has already been closed.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
