package app.core;

import com.tech.nletmulti.model.FolderNameModule;
import p9.a0_2;
import p9.b_2;
import p9.d_2;

/**
 * Hands folder-name responses to the helper's listener, labelled with the tag set at construction.
 */
public class FolderNameCallback implements d_2<FolderNameModule> {
    public final RequestHelper helper;
    public final String tag;

    public FolderNameCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void a(b_2<FolderNameModule> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void b(b_2<FolderNameModule> call, a0_2<FolderNameModule> response) {
        helper.progressDialog.dismiss();
        // If response.a() is false, the listener is skipped; the non-cancelable dialog has still
        // been closed.
        if (response.a()) {
            helper.listener.onResponse(response.b, tag);
        }
    }
}
