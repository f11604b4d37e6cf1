package app.core;

import com.tech.nletmulti.model.OnlineExamReportModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * The host's progress dialog is dismissed in both callbacks. The listener receives the body with
 * this tag only when response.isSuccessful() is true.
 */
public class OnlineExamReportCallback implements Callback<OnlineExamReportModel> {

    public final RequestHelper host;
    public final String tag;

    public OnlineExamReportCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<OnlineExamReportModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<OnlineExamReportModel> call, Response<OnlineExamReportModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(), tag);
        }
    }
}
