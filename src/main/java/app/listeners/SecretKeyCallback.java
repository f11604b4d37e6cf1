package app.listeners;

import com.tech.nletmulti.activity.FeesActivity;
import com.tech.nletmulti.model.ScreteKeyModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Copies values from the key response onto the FeesActivity. A failed call, a null body or a
 * response other than "1" leaves both fields unchanged.
 */
public class SecretKeyCallback implements d_2<ScreteKeyModel> {
    public final FeesActivity activity;

    public SecretKeyCallback(FeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(b_2<ScreteKeyModel> call, a0_2<ScreteKeyModel> response) {
        if (response.a()) {
            ScreteKeyModel scretModel = response.b;
            if (scretModel != null && scretModel.getResponse().equals("1")) {
                activity.paymentSecret = scretModel.getSalt();
                activity.orderId = scretModel.getApi_secret_key();
            }
        }
    }

    @Override
    public void a(b_2<ScreteKeyModel> call, Throwable t) {
    }
}
