package app.core;

import com.tech.nletmulti.model.PtmModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands PTM responses to the helper's listener, labelled with the tag set at construction.
 */
public class PtmCallback implements d_2<PtmModel> {
    public final RequestHelper helper;
    public final String tag;

    public PtmCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<PtmModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<PtmModel> call, a0_2<PtmModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, nothing reaches the listener; the dialog closes either way.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
