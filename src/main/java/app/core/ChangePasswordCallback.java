package app.core;

import com.tech.nletmulti.model.ChangePasswordModule;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands change-password responses to the helper's listener, labelled with the tag set at
 * construction.
 */
public class ChangePasswordCallback implements d_2<ChangePasswordModule> {
    public final RequestHelper helper;
    public final String tag;

    public ChangePasswordCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<ChangePasswordModule> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<ChangePasswordModule> call, a0_2<ChangePasswordModule> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, the listener hears nothing; the non-cancelable dialog has
        // still been closed.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
