package app.core;

import com.tech.nletmulti.model.UserDataDashboardModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands dashboard responses to the helper's listener, labelled with the tag set at construction.
 */
public class UserDashboardCallback implements d_2<UserDataDashboardModel> {
    public final RequestHelper helper;
    public final String tag;

    public UserDashboardCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<UserDataDashboardModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<UserDataDashboardModel> call, a0_2<UserDataDashboardModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.a() reaches the listener,
        // with the tag.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
