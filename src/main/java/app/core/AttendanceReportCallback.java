package app.core;

import com.tech.nletmulti.model.AttandenceReportModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands attendance-report responses to the helper's listener, labelled with the tag set at
 * construction.
 */
public class AttendanceReportCallback implements d_2<AttandenceReportModel> {
    public final RequestHelper helper;
    public final String tag;

    public AttendanceReportCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<AttandenceReportModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<AttandenceReportModel> call, a0_2<AttandenceReportModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, the listener hears nothing; the non-cancelable dialog has
        // still been closed.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
