package app.core;

import com.tech.nletmulti.model.BaseModel;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands BaseModel responses to the helper's listener, labelled with the tag set at construction.
 */
public class BaseDataCallback implements d_2<BaseModel> {
    public final RequestHelper helper;
    public final String tag;

    public BaseDataCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<BaseModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<BaseModel> call, a0_2<BaseModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.a() reaches the listener.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
