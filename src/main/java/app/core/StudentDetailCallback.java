package app.core;

import com.tech.nletmulti.model.StudentDetailModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands student-detail responses to the helper's listener, labelled with the tag set at
 * construction.
 */
public class StudentDetailCallback implements d_2<StudentDetailModel> {
    public final RequestHelper helper;
    public final String tag;

    public StudentDetailCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<StudentDetailModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<StudentDetailModel> call, a0_2<StudentDetailModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, nothing reaches the listener; the dialog closes either way.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
