package app.core;

import com.tech.nletmulti.model.StudentHomeworkModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Both callbacks dismiss the host's progress dialog. Only b passes the body and tag on, and only
 * when response.a() is true.
 */
public class HomeworkCallback implements d_2<StudentHomeworkModel> {

    public final RequestHelper host;
    public final String tag;

    public HomeworkCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<StudentHomeworkModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<StudentHomeworkModel> call, a0_2<StudentHomeworkModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b, tag);
        }
    }
}
