package app.core;

import p9.a0_2;
import p9.b_2;
import p9.d_2;
import y6.s_2;

/**
 * Like StatusCallback, but every response carries one fixed tag, so listeners can't tell these
 * calls apart by tag.
 */
public class UntaggedStatusCallback implements d_2<s_2> {
    public final RequestHelper helper;

    public UntaggedStatusCallback(RequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public void a(b_2<s_2> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<s_2> call, a0_2<s_2> response) {
        helper.progressDialog.dismiss();
        if (response.a()) {
            helper.listener.onResponse(response.b, "");
        }
    }
}
