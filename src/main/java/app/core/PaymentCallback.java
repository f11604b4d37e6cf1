package app.core;

import com.tech.nletmulti.model.PaymentRecievedModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Both outcomes dismiss the host's progress dialog. The listener receives the body and tag only
 * when response.isSuccessful() is true.
 */
public class PaymentCallback implements Callback<PaymentRecievedModel> {

    public final RequestHelper host;
    public final String tag;

    public PaymentCallback(RequestHelper host,String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<PaymentRecievedModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<PaymentRecievedModel> call, Response<PaymentRecievedModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(),tag);
        }

    }
}
