package app.core;

import p9.a0_2;
import p9.b_2;
import p9.d_2;
import y6.s_2;

/**
 * Passes s_2 bodies to the helper's listener under the tag set at construction.
 */
public class StatusCallback implements d_2<s_2> {
    public final RequestHelper helper;
    public final String tag;

    public StatusCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<s_2> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<s_2> call, a0_2<s_2> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, the dialog still closes but the listener hears nothing.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
