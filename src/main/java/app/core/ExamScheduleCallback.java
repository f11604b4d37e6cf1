/*
 * Closes the helper's progress dialog when an ExamScheduleModel request ends and relays a
 * successful body, with the constructor's tag, to the helper's listener so it can tell which
 * request answered.
 */
package app.core;

import com.tech.nletmulti.model.ExamScheduleModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExamScheduleCallback implements Callback<ExamScheduleModel> {
    public final RequestHelper helper;
    public final String tag;
    public ExamScheduleCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<ExamScheduleModel> call, Throwable t) {
        // The error t is dropped after the dialog closes.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ExamScheduleModel> call, Response<ExamScheduleModel> response) {
        helper.progressDialog.dismiss();
        // The dialog closes on every outcome, but only a true response.isSuccessful() reaches the listener.
        if (response.isSuccessful()){
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
