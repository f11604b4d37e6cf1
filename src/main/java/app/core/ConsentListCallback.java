package app.core;

import com.tech.nletmulti.model.ConsentListModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * The progress dialog closes on either path. The body and tag reach the listener only when
 * response.a() returns true.
 */
public class ConsentListCallback implements d_2<ConsentListModel> {

    public final RequestHelper host;
    public final String tag;

    public ConsentListCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<ConsentListModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<ConsentListModel> call, a0_2<ConsentListModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b, tag);
        }
    }
}
