package app.core;

import com.tech.nletmulti.model.BaseModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * On both paths the host's progress dialog is dismissed. Only a true response.isSuccessful() forwards the
 * body and tag.
 */
public class ConsentAcceptCallback implements Callback<BaseModel> {

    public final RequestHelper host;
    public final String tag;

    public ConsentAcceptCallback(RequestHelper host,String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(),tag);
        }

    }
}
