package app.core;

import com.tech.nletmulti.model.ClassListModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands class-list responses to the listener under the given tag.
 */
public class ClassListCallback implements d_2<ClassListModel> {
    public final RequestHelper helper;
    public final String tag;

    public ClassListCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<ClassListModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<ClassListModel> call, a0_2<ClassListModel> response) {
        // Only the failure path closes the dialog. A response, accepted or not, leaves it as it
        // is.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
