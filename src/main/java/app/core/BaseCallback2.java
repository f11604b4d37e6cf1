package app.core;

import com.tech.nletmulti.model.BaseModel;

import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * On both paths the host's progress dialog is dismissed. Only a true response.a() forwards the
 * body and tag.
 */
public class BaseCallback2 implements d_2<BaseModel> {

    public final RequestHelper host;
    public final String tag;

    public BaseCallback2(RequestHelper host,String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void a(b_2<BaseModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<BaseModel> call, a0_2<BaseModel> response) {
        host.progressDialog.dismiss();
        if (response.a()) {
            host.listener.handleResponse(response.b,tag);
        }

    }
}
