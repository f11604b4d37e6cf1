package app.core;

import com.tech.nletmulti.model.OnlineExamListModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Dismissal of the host's progress dialog happens on both paths. The listener is called only from
 * b, when response.a() is true.
 */
public class OnlineExamListCallback implements d_2<OnlineExamListModel> {

    public final RequestHelper host;
    public final String tag;

    public OnlineExamListCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<OnlineExamListModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OnlineExamListModel> call, a0_2<OnlineExamListModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b, tag);
        }
    }
}
