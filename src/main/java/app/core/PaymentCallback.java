package app.core;

import com.tech.nletmulti.model.PaymentRecievedModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Both outcomes dismiss the host's progress dialog. The listener receives the body and tag only
 * when response.a() is true.
 */
public class PaymentCallback implements d_2<PaymentRecievedModel> {

    public final RequestHelper host;
    public final String tag;

    public PaymentCallback(RequestHelper host,String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<PaymentRecievedModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<PaymentRecievedModel> call, a0_2<PaymentRecievedModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b,tag);
        }

    }
}
