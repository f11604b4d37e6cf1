/*
 * Handles the outcome of a FolderNameModule request: the RequestHelper's dialog is dismissed on
 * both paths, and a 2xx body goes to the helper's listener labelled with the tag.
 */
package app.core;

import com.tech.nletmulti.model.FolderNameModule;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class FolderNameCallback implements Callback<FolderNameModule> {
    public final RequestHelper helper;
    public final String tag;

    public FolderNameCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<FolderNameModule> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<FolderNameModule> call, Response<FolderNameModule> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the listener is skipped; the non-cancelable dialog has still
        // been closed.
        if (response.isSuccessful()) {
            // A 204 or 205 status counts as success with a null body, passed on unchanged.
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
