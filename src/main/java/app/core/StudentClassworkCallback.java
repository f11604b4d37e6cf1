package app.core;

import com.tech.nletmulti.model.StudentClassworkModule;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands student classwork responses to the helper's listener, labelled with the tag set at
 * construction.
 */
public class StudentClassworkCallback implements d_2<StudentClassworkModule> {
    public final RequestHelper helper;
    public final String tag;

    public StudentClassworkCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<StudentClassworkModule> call, Throwable t) {
        // The dialog can't be cancelled by the user, so a failure must close it here.
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<StudentClassworkModule> call, a0_2<StudentClassworkModule> response) {
        helper.progressDialog.dismiss();
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
