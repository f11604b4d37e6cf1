package app.core;

import com.tech.nletmulti.model.LeaveModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands leave responses to the helper's listener, labelled with the tag set at construction.
 */
public class LeaveCallback implements d_2<LeaveModel> {
    public final RequestHelper helper;
    public final String tag;

    public LeaveCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<LeaveModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<LeaveModel> call, a0_2<LeaveModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, nothing reaches the listener; the dialog has already been
        // closed.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
