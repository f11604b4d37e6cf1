package app.core;

import com.tech.nletmulti.model.OnlineExamReportModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * The host's progress dialog is dismissed in both callbacks. The listener receives the body with
 * this tag only when response.a() is true.
 */
public class OnlineExamReportCallback implements d_2<OnlineExamReportModel> {

    public final RequestHelper host;
    public final String tag;

    public OnlineExamReportCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<OnlineExamReportModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<OnlineExamReportModel> call, a0_2<OnlineExamReportModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b, tag);
        }
    }
}
