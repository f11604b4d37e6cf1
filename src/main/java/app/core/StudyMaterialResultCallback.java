/*
 * Closes the helper's progress dialog once a StudyMaterialModel call completes and, for a
 * successful status, hands the parsed body to the helper's listener together with the string given
 * to the constructor.
 */
package app.core;

import com.tech.nletmulti.model.StudyMaterialModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class StudyMaterialResultCallback implements Callback<StudyMaterialModel> {
    public final RequestHelper helper;
    public final String tag;

    public StudyMaterialResultCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<StudyMaterialModel> call, Throwable t) {
        // A failed call closes the dialog and leaves the listener uncalled; t is discarded.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener,
        // with the tag.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
