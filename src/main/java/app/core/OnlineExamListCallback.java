package app.core;

import com.tech.nletmulti.model.OnlineExamListModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Dismissal of the host's progress dialog happens on both paths. The listener is called only from
 * onResponse, when response.isSuccessful() is true.
 */
public class OnlineExamListCallback implements Callback<OnlineExamListModel> {

    public final RequestHelper host;
    public final String tag;

    public OnlineExamListCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<OnlineExamListModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<OnlineExamListModel> call, Response<OnlineExamListModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(), tag);
        }
    }
}
