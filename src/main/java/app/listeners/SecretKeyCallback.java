/*
 * Retrofit callback for the payment key request: on a successful reply whose response is "1" it
 * stores the salt in the activity's paymentSecret and the api_secret_key value in orderId.
 */
package app.listeners;

import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.model.ScreteKeyModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SecretKeyCallback implements Callback<ScreteKeyModel> {
    public final FeesActivity activity;

    public SecretKeyCallback(FeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ScreteKeyModel> call, Response<ScreteKeyModel> response) {
        if (response.isSuccessful()) {
            ScreteKeyModel scretModel = response.body();
            // A null body, another response code or a failure leaves both fields as they were.
            if (scretModel != null && scretModel.getResponse().equals("1")) {
                activity.paymentSecret = scretModel.getSalt();
                activity.orderId = scretModel.getApi_secret_key();
            }
        }
    }

    @Override
    public void onFailure(Call<ScreteKeyModel> call, Throwable t) {
    }
}
