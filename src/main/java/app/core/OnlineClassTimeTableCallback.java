package app.core;

import com.tech.nletmulti.model.OnlineClassTimeTableModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands each online-class timetable response to the helper's listener, labelled with the tag set
 * at construction.
 */
public class OnlineClassTimeTableCallback implements d_2<OnlineClassTimeTableModel> {
    public final RequestHelper helper;
    public final String tag;

    public OnlineClassTimeTableCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<OnlineClassTimeTableModel> call, Throwable t) {
        // The dialog can't be cancelled by the user, so both paths close it here.
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OnlineClassTimeTableModel> call, a0_2<OnlineClassTimeTableModel> response) {
        helper.progressDialog.dismiss();
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
