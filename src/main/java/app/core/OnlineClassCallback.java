package app.core;

import com.tech.nletmulti.model.OnlineClassModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands online-class responses to the helper's listener under the tag set at construction.
 */
public class OnlineClassCallback implements d_2<OnlineClassModel> {
    public final RequestHelper helper;
    public final String tag;

    public OnlineClassCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<OnlineClassModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OnlineClassModel> call, a0_2<OnlineClassModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.a() reaches the listener.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
