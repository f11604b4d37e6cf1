package app.core;

import com.tech.nletmulti.model.LogoutModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands logout responses to the helper's listener, labelled with the tag set at construction.
 */
public class LogoutCallback implements d_2<LogoutModel> {
    public final RequestHelper helper;
    public final String tag;

    public LogoutCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<LogoutModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<LogoutModel> call, a0_2<LogoutModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, nothing reaches the listener; the dialog closes either way.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
