/*
 * Ends an OnlineClassTimeTableModel request: the RequestHelper's dialog closes on failure and on
 * any response, and the body reaches the helper's listener with the tag only when the status is
 * 2xx.
 */
package app.core;

import com.tech.nletmulti.model.OnlineClassTimeTableModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class OnlineClassTimeTableCallback implements Callback<OnlineClassTimeTableModel> {
    public final RequestHelper helper;
    public final String tag;

    public OnlineClassTimeTableCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<OnlineClassTimeTableModel> call, Throwable t) {
        // Failures never reach the listener.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<OnlineClassTimeTableModel> call, Response<OnlineClassTimeTableModel> response) {
        helper.progressDialog.dismiss();
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
