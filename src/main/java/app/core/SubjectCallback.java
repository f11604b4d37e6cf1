package app.core;

import com.tech.nletmulti.model.SubjectModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands subject responses to the helper's listener, labelled with the tag set at construction.
 */
public class SubjectCallback implements d_2<SubjectModel> {
    public final RequestHelper helper;
    public final String tag;

    public SubjectCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<SubjectModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<SubjectModel> call, a0_2<SubjectModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, the listener is skipped; the dialog has already been closed.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
