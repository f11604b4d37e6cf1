/*
 * Finishes a HotelModel request: the RequestHelper's progress dialog closes for any outcome, and a
 * 2xx body is sent with the stored tag to the helper's listener.
 */
package app.core;

import com.tech.nletmulti.model.HotelModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class HotelCallback implements Callback<HotelModel> {
    public final RequestHelper helper;
    public final String tag;

    public HotelCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<HotelModel> call, Throwable t) {
        // Failures, such as no network, reach no listener.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<HotelModel> call, Response<HotelModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
