package app.core;

import com.tech.nletmulti.model.StudyMaterialModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Either outcome dismisses the host's progress dialog. onResponse runs only when response.isSuccessful()
 * is true, and receives this tag.
 */
public class StudyMaterialResponseCallback implements Callback<StudyMaterialModel> {

    public final RequestHelper host;
    public final String tag;

    public StudyMaterialResponseCallback(RequestHelper host,String tag) {
        this.host = host;
        this.tag = tag;
    }

    @Override
    public void onFailure(Call<StudyMaterialModel> call, Throwable throwable) {
        host.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<StudyMaterialModel> call, Response<StudyMaterialModel> response) {
        host.progressDialog.dismiss();
        if (response.isSuccessful()) {
            host.listener.onResponse(response.body(),tag);
        }

    }
}
