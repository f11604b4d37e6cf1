package app.core;

import com.tech.nletmulti.model.StudyMaterialModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands study-material responses to the helper's listener, labelled with the tag set at
 * construction.
 */
public class StudyMaterialListCallback implements d_2<StudyMaterialModel> {
    public final RequestHelper helper;
    public final String tag;

    public StudyMaterialListCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<StudyMaterialModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<StudyMaterialModel> call, a0_2<StudyMaterialModel> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, the listener is skipped; the non-cancelable dialog has still
        // been closed.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
