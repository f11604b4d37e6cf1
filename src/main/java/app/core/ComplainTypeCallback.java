package app.core;

import com.tech.nletmulti.model.ComplainTypeModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands complaint-type responses to the helper's listener, labelled with the tag set at
 * construction.
 */
public class ComplainTypeCallback implements d_2<ComplainTypeModel> {
    public final RequestHelper helper;
    public final String tag;

    public ComplainTypeCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<ComplainTypeModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<ComplainTypeModel> call, a0_2<ComplainTypeModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.a() reaches the listener.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
