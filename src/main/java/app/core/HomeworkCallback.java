package app.core;

import com.tech.nletmulti.model.StudentHomeworkModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Both callbacks dismiss the host's progress dialog. Only onResponse passes the body and tag on, and only
 * when response.isSuccessful() is true.
 */
public class HomeworkCallback implements Callback<StudentHomeworkModel> {

    public final RequestHelper host;
    public final String tag;

    public HomeworkCallback(RequestHelper host, String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<StudentHomeworkModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StudentHomeworkModel> call, Response<StudentHomeworkModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(), tag);
        }
    }
}
