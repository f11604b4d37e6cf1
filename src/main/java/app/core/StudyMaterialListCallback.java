/*
 * Ends a StudyMaterialModel request: the RequestHelper's dialog closes whatever happens, and a 2xx
 * body is sent with the stored tag to the helper's listener, which can route it by that tag.
 */
package app.core;

import com.tech.nletmulti.model.StudyMaterialModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class StudyMaterialListCallback implements Callback<StudyMaterialModel> {
    public final RequestHelper helper;
    public final String tag;

    public StudyMaterialListCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<StudyMaterialModel> call, Throwable t) {
        // Network and conversion errors are not reported beyond closing the dialog.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the listener is skipped; the non-cancelable dialog has still
        // been closed.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
