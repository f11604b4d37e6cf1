/*
 * Delivers a ClassListModel reply to the RequestHelper's listener under this callback's tag after
 * closing the helper's progress dialog; failures and non-2xx replies only close the dialog.
 */
package app.core;

import com.tech.nletmulti.model.ClassListModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ClassListCallback implements Callback<ClassListModel> {
    public final RequestHelper helper;
    /**
     * The same string comes back to the listener, letting it tell this request from others.
     */
    public final String tag;

    public ClassListCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ClassListModel> call, Throwable t) {
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClassListModel> call, Response<ClassListModel> response) {
        // A response, accepted or not, closes the dialog; only an accepted one reaches the
        // listener.
        helper.progressDialog.dismiss();
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
