package app.core;

import com.tech.nletmulti.model.ConsentListModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The progress dialog closes on either path. The body and tag reach the listener only when
 * response.isSuccessful() returns true.
 */
public class ConsentListCallback implements Callback<ConsentListModel> {

    public final RequestHelper host;
    public final String tag;

    public ConsentListCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ConsentListModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ConsentListModel> call, Response<ConsentListModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(), tag);
        }
    }
}
