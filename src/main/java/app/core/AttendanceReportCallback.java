/*
 * Ends an AttandenceReportModel request: either Retrofit outcome closes the helper's progress
 * dialog, and an HTTP 2xx reply sends the parsed body to the helper's listener with the tag given
 * at construction.
 */
package app.core;

import com.tech.nletmulti.model.AttandenceReportModel;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class AttendanceReportCallback implements Callback<AttandenceReportModel> {
    public final RequestHelper helper;
    public final String tag;

    public AttendanceReportCallback(RequestHelper helper, String tag) {
        this.helper = helper;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<AttandenceReportModel> call, Throwable t) {
        // Network and conversion errors only close the dialog; t is dropped and the listener never
        // hears of the call.
        helper.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<AttandenceReportModel> call, Response<AttandenceReportModel> response) {
        helper.progressDialog.dismiss();
        // If response.isSuccessful() is false, the listener hears nothing; the non-cancelable dialog has
        // still been closed.
        if (response.isSuccessful()) {
            helper.listener.onResponse(response.body(), tag);
        }
    }
}
