/*
 * Ends a StudentDetailModel call by dismissing the RequestHelper's dialog and, on success, giving
 * the parsed body and the caller's tag to the helper's listener.
 */
package app.core;

import com.tech.nletmulti.model.StudentDetailModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class StudentDetailCallback implements Callback<StudentDetailModel> {
    public final RequestHelper helper;
    public final String tag;

    public StudentDetailCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<StudentDetailModel> call, Throwable t) {
        // Failures such as timeouts stop here; the listener is never called and t is dropped.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StudentDetailModel> call, Response<StudentDetailModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, nothing reaches the listener; the dialog closes either way.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
