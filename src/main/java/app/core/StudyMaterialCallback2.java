package app.core;

import com.tech.nletmulti.model.StudyMaterialModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Either outcome dismisses the host's progress dialog. handleResponse runs only when response.a()
 * is true, and receives this tag.
 */
public class StudyMaterialCallback2 implements d_2<StudyMaterialModel> {

    public final RequestHelper host;
    public final String tag;

    public StudyMaterialCallback2(RequestHelper host,String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<StudyMaterialModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<StudyMaterialModel> call, a0_2<StudyMaterialModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b,tag);
        }

    }
}
